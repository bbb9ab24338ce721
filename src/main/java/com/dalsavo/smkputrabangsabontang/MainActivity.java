/*
 * Builds the main screen from the stored AppConfig. It shows the school and exam names and shows
 * or hides the input, scan and QR-making controls by stored flags. It gives each button an
 * ActivityClickListener of its own kind. It then asks the server, asynchronously, for the school's
 * settings through ConfigCallback. A scan comes back through onActivityResult, which passes it to
 * MainResultHandler.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.ActivityClickListener;
import app.compat.AppConfig;
import app.compat.BaseActivity;
import app.compat.ConfigCallback;
import app.compat.MainResultHandler;
import app.compat.ScanResult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavo.smkputrabangsabontang.rest.RestAdapter;

public class MainActivity extends BaseActivity {
    /**
     * Request code that a returned result must carry for onActivityResult here to handle it;
     * results with other codes are passed to super only.
     */
    public static final int SCAN_REQUEST = 49374;
    public AppConfig config;
    public EditText linkInput;
    public LinearLayout urlLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        config = new AppConfig(this, 5);
        ((TextView) findViewById(R.id.nama_sekolah)).setText(config.getSchoolName());
        ((TextView) findViewById(R.id.nama_ujian)).setText(config.getExamName());
        // Kept in fields for the listeners and callbacks that get this activity as host.
        linkInput = findViewById(R.id.et_link);
        urlLayout = findViewById(R.id.lyt_url);
        // the buttons the school's config allows; all of them while none is stored
        findViewById(R.id.lyt_input).setVisibility(config.prefs.getInt("btn_input", 1) == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_scan).setVisibility(config.prefs.getInt("btn_scan", 1) == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_buatqr).setVisibility(config.prefs.getInt("btn_buatqr", 1) == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_input).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btn_scan).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.btn_buatqr).setOnClickListener(new ActivityClickListener(this, 3));
        // enqueue returns at once and ConfigCallback gets the reply later, so onCreate finishes
        // before any server settings arrive.
        RestAdapter.createAPI(config.getServerUrl()).getUrl(config.prefs.getString("id_sch", ""), getPackageName())
                .enqueue(new ConfigCallback(8, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST) {
            // A cancelled scan or missing intent still reaches the handler, as a ScanResult
            // holding null; RESULT_CANCELED, for example, gives ScanResult(null).
            new MainResultHandler(this).onResult(new ScanResult(resultCode == RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null));
        }
    }
}
