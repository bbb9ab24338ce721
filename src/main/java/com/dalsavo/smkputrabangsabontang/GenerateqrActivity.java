/*
 * Shows a form for building a custom QR configuration: URL, test duration, user agent, message and
 * file name. onCreate restores earlier field values from the default SharedPreferences and hands
 * the clear and generate buttons to FormButtonListener with indices 0 and 1. saveFormValues writes
 * the fields back under the same keys. Both saving and the switch state depend on the "lastconfig"
 * flag, which is read from appConfig.prefs, while the field values themselves live in the default
 * preferences.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.AppConfig;
import app.compat.BackPressCallback;
import app.compat.BaseActivity;
import app.compat.FormButtonListener;
import app.compat.LastConfigListener;
import app.compat.NavigationClickListener;
import app.compat.Wrapper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class GenerateqrActivity extends BaseActivity {

    public EditText urlInput, testDurationInput, userAgentInput, messageInput, fileNameInput;
    public String urlText, durationText, userAgentText, messageText;
    public MaterialRippleLayout generateButton, clearButton;
    public SwitchMaterial lastConfigSwitch;
    public static final int DEFAULT_FLAG = 0x0;
    public AppConfig appConfig;

    /**
     * Static and given the activity explicitly, so listener code holding the activity can call it.
     * It does nothing when lastconfig is false (the default is true). Each key matches one read
     * back in onCreate, so renaming one side breaks the restore, and every field is committed in
     * its own asynchronous apply().
     */
    public static void saveFormValues(GenerateqrActivity activity) {
        if (activity.appConfig.prefs.getBoolean("lastconfig", true)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            sharedPreferences.edit().putString("et_url", activity.urlInput.getText().toString()).apply();
            sharedPreferences.edit().putString("et_lamates", activity.testDurationInput.getText().toString()).apply();
            sharedPreferences.edit().putString("et_useragent", activity.userAgentInput.getText().toString()).apply();
            sharedPreferences.edit().putString("et_pesan", activity.messageInput.getText().toString()).apply();
            sharedPreferences.edit().putString("et_namafile", activity.fileNameInput.getText().toString()).apply();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generateqr);

        new Wrapper(this);
        // Supplies the prefs that hold the lastconfig flag.
        appConfig = new AppConfig(this,5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.txt_customqr_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks go to NavigationClickListener with index 2.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(2,this));

        this.lastConfigSwitch =  findViewById(R.id.switch_lastconfig);

        // The switch mirrors lastconfig and defaults to on when the key is absent;
        // LastConfigListener handles later toggles.
        if(this.appConfig.prefs.getBoolean("lastconfig", true)){
            lastConfigSwitch.setChecked(true);
        }else {lastConfigSwitch.setChecked(false);}

        this.lastConfigSwitch.setOnCheckedChangeListener(new LastConfigListener(this,1));


        // System back is routed to BackPressCallback with index 4.
        getOnBackPressedDispatcher()
                .addCallback(this, new BackPressCallback(this, 4));

        // Initialize views
        urlInput = findViewById(R.id.et_url);
        testDurationInput = findViewById(R.id.et_lamates);
        userAgentInput = findViewById(R.id.et_useragent);
        messageInput = findViewById(R.id.et_pesan);
        fileNameInput = findViewById(R.id.et_namafile);

        generateButton = findViewById(R.id.btn_buatqr);
        clearButton = findViewById(R.id.btn_clearform);

        // Fields are filled before the button listeners are attached. On first run every key is
        // missing, and each field gets an empty string.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        urlInput.setText(sharedPreferences.getString("et_url", ""));
        testDurationInput.setText(sharedPreferences.getString("et_lamates", ""));
        userAgentInput.setText(sharedPreferences.getString("et_useragent", ""));
        messageInput.setText(sharedPreferences.getString("et_pesan", ""));
        fileNameInput.setText(sharedPreferences.getString("et_namafile", ""));

        // Set click listeners on buttons
        clearButton.setOnClickListener(new FormButtonListener(this,0));
        generateButton.setOnClickListener(new FormButtonListener(this,1));

    }

}
