/*
 * Glide target that sets a loaded drawable as the background of the given LinearLayout.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Both index branches do the same thing.
 */
public final class BackgroundLoadCallback extends CustomTarget<Drawable> {

    public final int index;
    public final LinearLayout layout;

    public BackgroundLoadCallback(LinearLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public void onResourceReady(Drawable newBackground, Transition<? super Drawable> transition) {
        switch (index) {
            case 0:
                layout.setBackground(newBackground);
                break;

            default:
                layout.setBackground(newBackground);
                break;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
