/*
 * Opens a quiz or a game when a view is clicked, based on the shared AppActions.linkPriority
 * setting. Every variant case runs the same test. The exact string "quiz" opens the quiz with the
 * stored activity. Any other value, including one that differs only in letter case, opens the
 * game.
 */
package ads;

import android.app.Activity;
import android.view.View;

public final class AdTypeClickListener implements View.OnClickListener {
    /**
     * Only selects a case in onClick, and every case acts the same, so its value never changes the
     * outcome.
     */
    public final int variant;
    public final Activity activity;

    public AdTypeClickListener(int variant, Activity activity) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // linkPriority must be non-null here because equals is called on it.
                if (AppActions.linkPriority.equals("quiz")) {
                    AppActions.openQuiz(this.activity);
                    return;
                } else {
                    AppActions.openGame(this.activity);
                    return;
                }
            case 1:
                if (AppActions.linkPriority.equals("quiz")) {
                    AppActions.openQuiz(this.activity);
                    return;
                } else {
                    AppActions.openGame(this.activity);
                    return;
                }
            default:
                if (AppActions.linkPriority.equals("quiz")) {
                    AppActions.openQuiz(this.activity);
                    return;
                } else {
                    AppActions.openGame(this.activity);
                    return;
                }
        }
    }
}
