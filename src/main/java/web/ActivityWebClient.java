/*
 * A WebViewClient tied to one WebActivity: when a page finishes loading, it runs the base handling
 * and then closes that activity's progress dialog if the dialog is still showing.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import earphone.mode.off.disable.headphone.audioswitch.disable.ads.WebActivity;

/**
 * Dismisses the privacy screen's progress dialog once the page has loaded.
 */
public final class ActivityWebClient extends WebViewClient {
    public final int kind;
    public final WebActivity activity;

    public ActivityWebClient(int kind, WebActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The null check covers a dialog that was never created, and isShowing skips a dialog that
        // an earlier page finish already dismissed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
