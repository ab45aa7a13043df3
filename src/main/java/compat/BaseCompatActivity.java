/*
 * Gives subclasses two helpers. setToolbar makes a layout Toolbar the action bar, and actionBar
 * wraps the current support action bar for home-button setup. setToolbar should run first, because
 * getSupportActionBar may return null and the wrapper's calls would then throw.
 */
package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * An AppCompat screen whose own Toolbar is its action bar.
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarSetup actionBar() {
        return new ActionBarSetup(getSupportActionBar());
    }

    public static final class ActionBarSetup {
        public final ActionBar actionBar;

        public ActionBarSetup(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setHomeAsUp(boolean enabled) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }

        /**
         * The home tap arrives in the options handler as android.R.id.home.
         */
        public void showHomeButton() {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }
}
