/*
 * Stores each switch change under lastconfig in the app's config preferences. Turning the switch
 * off also wipes the default shared preferences.
 */
package app.compat;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.dalsavo.smkputrabangsabontang.GenerateqrActivity;

// The QR maker's "keep the last form" switch: off also forgets the saved form.
public final class LastConfigListener implements CompoundButton.OnCheckedChangeListener {
    public final GenerateqrActivity host;
    public final int kind;

    public LastConfigListener(GenerateqrActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        host.appConfig.prefs.edit().putBoolean("lastconfig", checked).apply();
        if (!checked) {
            // clear() removes every key of the default preferences file, not just the form fields,
            // so anything else kept there is lost too.
            PreferenceManager.getDefaultSharedPreferences(host).edit().clear().apply();
        }
    }
}
