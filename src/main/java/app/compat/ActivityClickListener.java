/*
 * Opens the screen or app that belongs to a button, picked by the kind given when the listener is
 * built. Each case casts host to the screen class it needs, so a listener must be built with a
 * host of that class. Otherwise the cast throws on the first click.
 */
package app.compat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;
import com.dalsavo.smkputrabangsabontang.ConfirmActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;
import com.dalsavo.smkputrabangsabontang.GenerateqrActivity;
import com.dalsavo.smkputrabangsabontang.MainActivity;
import com.dalsavo.smkputrabangsabontang.models.Url;

// Buttons that open something: 0 the update's url_apk, 1 the typed URL in the browser, 2 the QR scan,
// 3 the QR maker, 4 an exam link (the button's tag), 5 ConfirmActivity's start
public final class ActivityClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final int kind;

    public ActivityClickListener(BaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // url_apk is read from the preferences file that AppConfig opens; the kind 5
                // passed to AppConfig plays no part in that read.
                host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new AppConfig(host, 5).prefs.getString("url_apk", ""))));
                return;
            case 1:
                // Only works when host is a MainActivity; the typed link is trimmed of surrounding
                // spaces before the browser gets it.
                host.startActivity(new Intent(host, BrowserActivity.class).putExtra("url", ((MainActivity) host).linkInput.getText().toString().trim()));
                return;
            case 2:
                try {
                    // Starts an external scanner by its action; its reply comes back to host's
                    // onActivityResult under SCAN_REQUEST.
                    host.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), MainActivity.SCAN_REQUEST);
                } catch (ActivityNotFoundException e) {
                    // When no installed app handles the scan action, a toast is shown instead of
                    // letting the exception end the app.
                    Toast.makeText(host, "Aplikasi pemindai QR code tidak ditemukan", Toast.LENGTH_LONG).show();
                }
                return;
            case 3:
                host.startActivity(new Intent(host, GenerateqrActivity.class));
                return;
            case 4: {
                // The button's tag must hold a Url, set when the button was bound.
                Url url = (Url) view.getTag();
                host.startActivity(new Intent(host, ExamActivityCbt.class).putExtra("url", url.url_link)
                        .putExtra("timerstat", url.timer_stat).putExtra("timer", url.timer).putExtra("exit_timer", url.exit_timer));
                return;
            }
            // Handles kind 5 and also any other unlisted number.
            default: {
                ConfirmActivity confirm = (ConfirmActivity) host;
                // timerstat is "0" only when lamates is "0"; for example, lamates "90" sends timer
                // "90" with timerstat "1". exit_timer is always "0" from this path.
                host.startActivity(new Intent(host, ExamActivity.class).putExtra("url", confirm.url).putExtra("timer", confirm.lamates)
                        .putExtra("timerstat", "0".equals(confirm.lamates) ? "0" : "1").putExtra("useragent", confirm.useragent)
                        .putExtra("exit_timer", "0"));
            }
        }
    }
}
