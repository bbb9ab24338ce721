/*
 * Runs an exam page inside a WebView, using the URL, timer flag, duration and exit timer passed in
 * the launching Intent. onCreate sets the window flags, fills in branding from AppConfig
 * preferences, starts an optional countdown, configures the WebView, wires numbered listener
 * objects back to this activity and then loads the URL. When the user leaves, onUserLeaveHint and
 * onPause try to bring the activity back in mode 1 and wipe web data. In mode 2 under lock task,
 * onResume counts resumes to show a pin alert and then end the exam. exitExam is the shared
 * teardown: it dismisses the active dialog, clears data, cancels the timer, leaves according to
 * the mode and finishes.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.AppConfig;
import app.compat.BackPressCallback;
import app.compat.BaseActivity;
import app.compat.ExamClickListener;
import app.compat.ConnectivityReceiver;
import app.compat.Crypto;
import app.compat.DelayedAction;
import app.compat.DialogButtonListener;
import app.compat.DismissClickListener;
import app.compat.ExamCountDownTimer;
import app.compat.ExamWebChromeClient;
import app.compat.AppWebViewClient;
import app.compat.NoLongClickListener;
import app.compat.Wrapper;
import app.compat.WindowSecurityHelper;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsavo.smkputrabangsabontang.utils.BatteryReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Fields are public, so the helper objects handed this activity (listeners, receivers, the
 * countdown timer, the delayed action) can reach them directly.
 */
public class ExamActivityCbt extends BaseActivity {

    public ProgressBar progressBar;
    public AppConfig config;
    public BatteryReceiver batteryReceiver;
    public ConnectivityReceiver connectivityReceiver;
    public ActivityManager activityManager;
    public FirebaseAnalytics analytics;
    public TextView examTimeText, errorText;
    public ProgressBar loadingIcon;
    public Handler handler;
    public RelativeLayout offlineLayout, urlErrorLayout, pinScreenLayout;
    public LinearLayout timerLayout, logoLayout;
    public ImageView networkTypeIcon, logoImage;
    public CountDownTimer countDownTimer;
    public WebView webView;
    public String url;
    /**
     * timer is in minutes and is converted to milliseconds when the countdown starts; the
     * countdown runs only when timerStatus is 1.
     */
    public Integer timer, timerStatus, exitTimer;
    /**
     * Holds the most recent dialog built by showExitDialog or the pin alert in onResume, so that
     * exitExam can dismiss it if it is still showing.
     */
    public Dialog activeDialog;
    public final int firstResume = 1;
    public final int pinAlertResume = 2;
    /**
     * resumeCount starts at 1 and onResume compares it with firstResume and pinAlertResume. The
     * first counted resume does nothing, the second shows the pin alert, and the third and later
     * ones call exitExam.
     */
    public int resumeCount = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //window flags: system bar backgrounds, secure, keep screen on, dismiss keyguard
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks its preview
        // in the recent apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The helper is only called on Android 12 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowSecurityHelper.configureWindow(getWindow());
        }

        setContentView(R.layout.activity_exam);

        new Wrapper(this);
        config = new AppConfig(this, 5);

        //init battery listener
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        TextView batteryPct = findViewById(R.id.batterai_stat);
        this.batteryReceiver = new BatteryReceiver(batteryPct);
        // Registered here and unregistered in onDestroy, so the battery label follows the
        // activity's whole lifetime.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        //analytics
        analytics = FirebaseAnalytics.getInstance(this);

        //get intent url, timer, exit timer
        this.url = getIntent().getStringExtra("url");
        // getIntExtra falls back to 0 when an extra is missing, so a missing timerstat means no
        // countdown. The "url" extra has no fallback, and loadExamUrl dereferences it.
        this.timerStatus = getIntent().getIntExtra("timerstat",0);
        this.timer = getIntent().getIntExtra("timer",0);
        this.exitTimer = getIntent().getIntExtra("exit_timer",0);
        Log.e("Response URL", url);
        Log.e("Response timerstat", String.valueOf(timerStatus));
        Log.e("Response timer", String.valueOf(timer));
        Log.e("Response exit_timer", String.valueOf(exitTimer));
        errorText = findViewById(R.id.txt_error);
        loadingIcon = findViewById(R.id.loading_icon);
        loadingIcon.setVisibility(View.VISIBLE);
        networkTypeIcon = findViewById(R.id.type_jaringan);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setAlpha(1.0f);

        //init widget
        pinScreenLayout = findViewById(R.id.rel_pinlayar);
        CardView btn_pinlayar = findViewById(R.id.btn_pinlayar);
        this.timerLayout = findViewById(R.id.lyt_timer);
        this.logoLayout = findViewById(R.id.lyt_logo);
        this.urlErrorLayout = findViewById(R.id.rel_url_error);
        this.offlineLayout = findViewById(R.id.rel_offline);
        CardView btn_home = findViewById(R.id.btn_home);
        CardView btn_error = findViewById(R.id.btn_error);
        CardView btn_forward = findViewById(R.id.btn_forward);
        CardView btn_back = findViewById(R.id.btn_back);
        CardView btn_refresh = findViewById(R.id.btn_refresh);
        CardView btn_exit = findViewById(R.id.btn_exit);

        //init lock mode
        if(2 == config.getMode()){
            handler = new Handler();
            pinScreenLayout.setVisibility(View.VISIBLE);
        }

        //logo
        if (1 == config.prefs.getInt("logo_top", 1)) {
            logoLayout.setVisibility(View.VISIBLE);
        }
        if(!config.getSchoolName().isEmpty()) {
            final TextView schoolName = findViewById(R.id.nama_sekolah);
            schoolName.setText(config.getSchoolName());
        }
        if(!config.getExamName().isEmpty()) {
            final TextView examName = findViewById(R.id.nama_ujian);
            examName.setText(config.getExamName());
        }

        // The logo URL is stored encrypted in preferences. It is decrypted and loaded with Glide
        // only when the result is non-empty, with the app icon shown as a placeholder until it
        // loads.
        if(!Crypto.decrypt(config.prefs.getString("img_logo", ""), "YOUR_SECRET_KEY").isEmpty()) {
            this.logoImage = findViewById(R.id.logo);
            String logoUrl = Crypto.decrypt(config.prefs.getString("img_logo", ""), "YOUR_SECRET_KEY");
            Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.drawable.icon)
                    .autoClone()
                    .apply(new RequestOptions())
                    .into(logoImage);
        }

        //show exam timer
        examTimeText = findViewById(R.id.waktu_ujian);
        // For example, timer 90 gives 5,400,000 ms. The started timer is kept in countDownTimer so
        // that onDestroy and exitExam can cancel it.
        if(1 == this.timerStatus)
        {
            this.timerLayout.setVisibility(View.VISIBLE);
            long milis = TimeUnit.MINUTES.toMillis(this.timer);
            this.countDownTimer = new ExamCountDownTimer(ExamActivityCbt.this,milis,1).start();
        }
        else {
            this.timerLayout.setVisibility(View.GONE);
        }

        //connectivity type
        this.connectivityReceiver = new ConnectivityReceiver(3,this);

        // Logs a select-content event that carries the exam URL in the content-type parameter.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "url");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "webujian");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.url);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        this.webView = findViewById(R.id.webView);
        this.webView.setWebViewClient(new AppWebViewClient(ExamActivityCbt.this, 2));
        this.webView.setWebChromeClient(new ExamWebChromeClient(1));
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(true);
        // With mixed content never allowed, an https page cannot pull in http sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // A custom user agent is read the same encrypted way and replaces the WebView default only
        // when it decrypts to a non-empty string.
        if(!Crypto.decrypt(config.prefs.getString("custom_ua", ""), "YOUR_SECRET_KEY").isEmpty()) {
            this.webView.getSettings().setUserAgentString(Crypto.decrypt(config.prefs.getString("custom_ua", ""), "YOUR_SECRET_KEY"));
        }
        // Long presses are disabled on the WebView, both through the listener and by clearing
        // long-clickable.
        this.webView.setOnLongClickListener(new NoLongClickListener(1));
        this.webView.setLongClickable(false);

        // A registered callback takes over the system back action, so back does not simply finish
        // the activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));

        // Button click listeners
        findViewById(R.id.btn_home).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,0));
        findViewById(R.id.btn_pinlayar).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,1));
        findViewById(R.id.btn_error).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,2));
        findViewById(R.id.btn_forward).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,3));
        findViewById(R.id.btn_back).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,4));
        findViewById(R.id.btn_refresh).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,5));
        findViewById(R.id.btn_exit).setOnClickListener(new ExamClickListener(ExamActivityCbt.this,6));

        // The page loads only after the clients and settings above are applied, so the first
        // request already uses them.
        loadExamUrl();

        if(2 == config.getMode()) {
            // In mode 2, DelayedAction 11 runs on the main thread 3000 ms after creation.
            handler.postDelayed(new DelayedAction(11, this), 3000);
        }
    }

    // brings this activity back to the front when it is left in mode 1
    public final void bringToFront() {
        // Does nothing outside mode 1.
        if(config.getMode() == 1) {
            Intent intent = new Intent(this, ExamActivityCbt.class);
            // SINGLE_TOP with CLEAR_TOP reuses the existing instance instead of stacking a new
            // copy on top. The PendingIntent is sent at once from this context, and Android 12 and
            // later require an explicit mutability flag such as FLAG_IMMUTABLE.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final PendingIntent pIntent = PendingIntent.getActivity
                    (this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            try {
                pIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
            bringToFront();
            clearWebData();
    }

    @Override
    public final void onPause() {
        super.onPause();
            bringToFront();
        clearWebData();
        // Unregisters what the previous onResume registered; registration and removal stay paired
        // per foreground period.
        unregisterReceiver(this.connectivityReceiver);
    }

    /**
     * clear_cache defaults to 1. CookieManager and WebStorage are app-wide singletons, so cookies
     * and web storage are removed for every WebView in the app, not just this one.
     */
    public final void clearWebData() {
        if(config.prefs.getInt("clear_cache", 1) == 1) {
            this.webView.clearCache(true);
            this.webView.clearFormData();
            this.webView.clearHistory();
            this.webView.clearMatches();
            this.webView.clearSslPreferences();
            CookieManager.getInstance().removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();
        }
    }
    public final void loadExamUrl() {
        this.webView.loadUrl(this.url.startsWith("http") ? this.url : ("https://" + this.url));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On Android 7 and later, entering split-screen or another multi-window mode finishes the
        // exam. finish() does not return early, so the rest of onResume still runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                finish();
            }
        }

        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Lock task state is checked so that resumes are counted only while the screen is actually
        // pinned or locked; resumes outside lock task do not advance the counter.
        if(this.config.getMode() == 2 && this.activityManager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE) {

            // the second resume while pinned shows the pin alert, later ones exit the exam
            if (this.resumeCount > this.firstResume) {//1
                if(this.resumeCount ==  this.pinAlertResume) {//2

                    // The dialog is stored in activeDialog so that a later exitExam can dismiss
                    // it.
                    final Dialog dialog = activeDialog = new Dialog(ExamActivityCbt.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dg_alert_pin);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // The layout params are copied before show and applied after it, sizing the
                    // shown dialog window to its content.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    View bt_opt = dialog.findViewById(R.id.bt_pin);
                    // Index 1 marks the pin-alert action, while the exit dialog passes 0 to the
                    // same listener class.
                    bt_opt.setOnClickListener(new DialogButtonListener(ExamActivityCbt.this, dialog, 1));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }else {
                    exitExam();
                }
            }
            // The count advances on every qualifying resume, including the first, which is why the
            // alert appears on the second one.
            this.resumeCount++;
        }
    }

    /**
     * Builds the exit confirmation dialog. Cancel dismisses it through DismissClickListener (index
     * 2), and exit goes through DialogButtonListener (index 0).
     */
    public final void showExitDialog() {
        final Dialog dialog = activeDialog = new Dialog(ExamActivityCbt.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_exit);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View cc_btn = dialog.findViewById(R.id.bt_cancel);
        cc_btn.setOnClickListener(new DismissClickListener(dialog, 2));
        View bt_opt = dialog.findViewById(R.id.bt_exit);
        bt_opt.setOnClickListener(new DialogButtonListener(ExamActivityCbt.this, dialog, 0));

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public final void onDestroy() {
        // Only the battery receiver is unregistered here, because the connectivity receiver is
        // already removed in onPause. Cancelling the timer stops further ticks from reaching the
        // finished activity.
        super.onDestroy();
        unregisterReceiver(this.batteryReceiver);
        if(this.countDownTimer != null){
            this.countDownTimer.cancel();
        }
    }

    /**
     * The dialog is dismissed first so that no dialog window is left open while the activity
     * finishes.
     */
    public final void exitExam() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        clearWebData();
        if(this.countDownTimer != null){
            this.countDownTimer.cancel();
        }
        // mode 1 ends the process, mode 2 leaves lock task mode
        switch (config.getMode()) {
            // In mode 1 System.exit ends the whole process, so finish() below is never reached.
            // Mode 2 leaves lock task first, and any other mode just finishes.
            case 1:
                System.exit(0);
                break;
            case 2:
                stopLockTask();
                break;
        }
        finish();
    }

}
