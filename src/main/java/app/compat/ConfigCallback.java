/*
 * Handles the vendor server's Retrofit replies for two requests, chosen by kind. Both the reply
 * and the failure path move to the UI thread before touching views or showing toasts. For kind 7,
 * a successful reply's user is handed to the splash activity and its fields are written to the
 * shared preferences that AppConfig reads, with the logo and user agent stored encrypted through
 * Crypto. Any other kind treats a non-null body as a list of exam links and adds one coloured
 * button per link to the main screen.
 */
package app.compat;

import android.graphics.Color;
import android.widget.Button;
import android.widget.Toast;

import com.dalsavo.smkputrabangsabontang.ActivitySplash;
import com.dalsavo.smkputrabangsabontang.MainActivity;
import com.dalsavo.smkputrabangsabontang.callback.CallbackGetUser;
import com.dalsavo.smkputrabangsabontang.callback.CallbackUrl;
import com.dalsavo.smkputrabangsabontang.models.Url;
import com.dalsavo.smkputrabangsabontang.models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The vendor server's answers: 7 = the splash's getConf (stores the school's config), 8 = the main screen's getUrl (its exam links)
public final class ConfigCallback implements Callback {
    public final int kind;
    public final BaseActivity host;

    public ConfigCallback(int kind, BaseActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        host.runOnUiThread(() -> {
            if (kind == 7) {
                // Kind 7 passes even a null body through, so that storeConfig can report it.
                storeConfig((CallbackGetUser) response.body());
            } else if (response.body() != null) {
                showExamLinks((CallbackUrl) response.body());
            }
        });
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        host.runOnUiThread(() -> Toast.makeText(host, "Tidak dapat terhubung ke server", Toast.LENGTH_LONG).show());
    }

    private void storeConfig(CallbackGetUser reply) {
        // A null body shows the connection-failure toast. A reply with a non-success status or no
        // user shows the server's own message and stores nothing.
        if (reply == null || !"success".equals(reply.status) || reply.user == null) {
            Toast.makeText(host, reply == null ? "Tidak dapat terhubung ke server" : reply.message, Toast.LENGTH_LONG).show();
            return;
        }
        User user = reply.user;
        ((ActivitySplash) host).user = user;
        // AppConfig opens the same preferences file whatever its kind. apply() commits the whole
        // batch of keys together and writes it to disk asynchronously.
        new AppConfig(host, 5).prefs.edit()
                .putString("id_sch", user.id_sch).putString("nama_sekolah", user.nama_sekolah).putString("nama_ujian", user.nama_ujian)
                .putString("img_bg", user.img_bg).putString("img_logo", Crypto.encrypt(user.img_logo, "YOUR_SECRET_KEY"))
                .putString("custom_ua", Crypto.encrypt(user.custom_ua, "YOUR_SECRET_KEY"))
                .putInt("logo_top", user.top_logo).putInt("clear_cache", user.clear_cache).putInt("wm", user.wm)
                .putInt("btn_input", user.btn_input).putInt("btn_scan", user.btn_scan).putInt("btn_buatqr", user.btn_buatqr)
                .putString("url_apk", user.url_apk).apply();
    }

    // one button for each exam link, in the link's colours
    private void showExamLinks(CallbackUrl reply) {
        MainActivity main = (MainActivity) host;
        for (Url url : reply.posts) {
            Button button = new Button(main);
            button.setText(url.url_name);
            // Color.parseColor throws on a malformed colour string, which would stop the loop
            // before the remaining buttons are added.
            button.setBackgroundColor(Color.parseColor(url.color_btn));
            button.setTextColor(Color.parseColor(url.color_txt));
            // Tagging the button with its Url keeps the link reachable from the view handed to the
            // click listener.
            button.setTag(url);
            button.setOnClickListener(new ActivityClickListener(main, 4));
            main.urlLayout.addView(button);
        }
    }
}
