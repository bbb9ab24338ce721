package app.compat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The school's config as the splash stored it from the vendor's server, in the app's SharedPreferences.
 */
public final class AppConfig {
    public final SharedPreferences prefs;
    public final int kind;

    public AppConfig(Context context, int kind) {
        this.kind = kind;
        this.prefs = context.getSharedPreferences("com.dalsavo.smkputrabangsabontang", Context.MODE_PRIVATE);
    }

    // 0 = none stored, 1 = the exam comes back to the front when left, 2 = screen pinning
    public final int getMode() {
        return prefs.getInt("wm", 0);
    }

    public final String getBackgroundUrl() {
        return prefs.getString("img_bg", "");
    }

    // the exam vendor's server; a run may point it elsewhere before the app starts
    public final String getServerUrl() {
        return prefs.getString("server_url", "https://client.examvendor.example/");
    }

    public final String getSchoolName() {
        return prefs.getString("nama_sekolah", "");
    }

    public final String getExamName() {
        return prefs.getString("nama_ujian", "");
    }
}
