/*
 * Reacts to ad events for a FrameLayout slot that holds a placeholder ImageView. When a load
 * fails, it either asks NativeAdLoader for a fallback ad in the same slot or, in mode 2, inflates
 * a house banner into the slot. When a load succeeds in mode 2, it hides the placeholder. The
 * activity, slot and helper are only read and never replaced, so each listener serves a single
 * slot.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import earphone.mode.off.disable.headphone.audioswitch.disable.R;

/**
 * Mode picks the failure handling. Modes 0 and 1 load a fallback through NativeAdLoader, and mode
 * 2 shows the house banner when qureka is "on".
 */
public final class BannerAdListener extends AdListener {

    /**
     * Passed unchanged to NativeAdLoader.loadFallbackAd and not called directly here.
     */
    public final NativeAdLoader helper;
    public final Activity activity;
    public final ImageView imageView;
    public final FrameLayout layout;
    public final int mode;

    /**
     * Stores the mode as given. Values 0 and 1 select the fallback path, and any other value
     * behaves as mode 2.
     */
    public BannerAdListener(NativeAdLoader helper, Activity activity, FrameLayout layout, ImageView imageView, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.activity = activity;
        this.layout = layout;
        this.imageView = imageView;
    }

    // Mode 2: shows the house banner when the ad fails to load.
    public BannerAdListener(Activity activity, FrameLayout layout, ImageView imageView, NativeAdLoader helper) {
        this.mode = 2;
        this.helper = helper;
        this.imageView = imageView;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdClosed() {
        // Both branches only defer to the base class.
        switch (mode) {
            case 0:
                super.onAdClosed();
                break;

            default:
                super.onAdClosed();
                break;


        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        // Modes 0 and 1 differ only in the number written in the log line.
        switch (mode) {
            case 0:
                Log.e("AMNATIVE", "onAdFailedToLoad:1 " + loadAdError);
                NativeAdLoader.loadFallbackAd(activity, layout, imageView, helper);
                break;

            case 1:
                Log.e("AMNATIVE", "onAdFailedToLoad:2 " + loadAdError);
                NativeAdLoader.loadFallbackAd(activity, layout, imageView, helper);
                break;

            default:
                super.onAdFailedToLoad(loadAdError);

                // Mode 2 and any unlisted value reach this branch. qureka must be non-null.
                if (AppActions.qureka.equals("on")) {
                    // The placeholder is hidden before the banner is added, so the two are not
                    // shown at the same time.
                    imageView.setVisibility(View.GONE);
                    RelativeLayout banner =
                            (RelativeLayout) LayoutInflater.from(activity)
                                    .inflate(R.layout.ads_qureka_small_banner, layout, false);
                    layout.addView(banner);
                    RelativeLayout rlContainer = banner.findViewById(R.id.rlContainer);
                    ImageView imgNative = banner.findViewById(R.id.imgNative);

                    // Glide is not started for an activity that is finishing, but the click
                    // listener below is attached in either case.
                    if (!activity.isFinishing()) {
                        com.bumptech.glide.Glide
                                .with(activity)
                                .asDrawable()
                                .load("")
                                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ads_qureka_small_bnr1).error(R.drawable.ads_qureka_small_bnr1))
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(imgNative);


                    }
                    rlContainer.setOnClickListener(new AdTypeClickListener(1, activity));
                }
        }

    }

    @Override
    public void onAdLoaded() {

        // The default label comes before case 2, but Java still matches case 2 exactly, so only
        // values other than 2 reach default.
        switch (mode) {
            case 0:
                super.onAdLoaded();

                break;

            default:
                super.onAdLoaded();

                break;

            case 2:
                super.onAdLoaded();

                // Only mode 2 hides the placeholder on load. Modes 0 and 1 leave its visibility
                // unchanged.
                imageView.setVisibility(View.GONE);
                break;

        }
    }
}
