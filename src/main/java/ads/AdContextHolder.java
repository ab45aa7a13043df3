package ads;

import android.content.Context;

/**
 * Holds the context that PermissionDialogClickListener opens the ad help page with.
 */
public final class AdContextHolder {
    public final Context context;

    public AdContextHolder(Context context) {
        this.context = context;
    }
}
