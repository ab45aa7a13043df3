/*
 * Handles the buttons of a dialog. Depending on the action value, it either opens the quiz or the
 * game according to AppActions.linkPriority and then dismisses, or it only dismisses.
 */
package ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;


    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Cases 0 and 2 behave the same, as do case 1 and default. Any action outside 0 to 2 only
        // dismisses the dialog.
        switch (action) {
            case 0:
                // linkPriority must be non-null here. Any value other than "quiz" opens the game,
                // using AdManager.activity as context.
                if (AppActions.linkPriority.equals("quiz")) {
                    AppActions.openQuiz(AdManager.activity);
                } else {
                    AppActions.openGame(AdManager.activity);
                }
                // Dismissal follows the launch call, so the dialog closes after the new screen has
                // been started.
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                if (AppActions.linkPriority.equals("quiz")) {
                    AppActions.openQuiz(AdManager.activity);
                } else {
                    AppActions.openGame(AdManager.activity);
                }
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
