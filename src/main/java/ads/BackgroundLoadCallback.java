package ads;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * Both index branches do the same thing. The loaded object must be a Drawable, or the cast throws.
 */
public final class BackgroundLoadCallback extends o3.d_2 {

    public final int index;
    public final LinearLayout layout;

    public BackgroundLoadCallback(LinearLayout layout, int i) {
        this.index = i;
        this.layout = layout;
    }

    @Override
    public void h(Object newBackground) {
        switch (index) {
            case 0:
                layout.setBackground((Drawable) newBackground);
                break;

            default:
                layout.setBackground((Drawable) newBackground);
                break;
        }
    }
}
