package earphone.mode.off.disable.headphone.audioswitch.disable;

import android.view.Menu;
import android.view.MenuItem;

import ads.OptionsMenu;

import compat.BaseCompatActivity;

/**
 * Base of the microphone, music, song list and settings screens: the layout with its toolbar as
 * the action bar, and the shared options menu, whose change-consent item hands consentKind (the
 * screen's InstallationHolder kind) on.
 */
public abstract class ToolbarActivity extends BaseCompatActivity {
    public int consentKind;

    /**
     * The layout must hold a Toolbar with the id toolbar.
     */
    public final void setUpScreen(int layoutId, int consentKind) {
        setContentView(layoutId);
        this.consentKind = consentKind;
        setToolbar(findViewById(R.id.toolbar));
        actionBar().setHomeAsUp(true);
        actionBar().showHomeButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        OptionsMenu.inflate(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        OptionsMenu.onItemSelected(this, item, consentKind);
        return super.onOptionsItemSelected(item);
    }
}
