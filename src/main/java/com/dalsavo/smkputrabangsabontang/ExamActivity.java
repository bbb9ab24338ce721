/*
 * Runs an exam page in a WebView whose window is marked secure and kept on, taking the URL, timer
 * switch, duration and user agent from intent extras and optionally starting a countdown.
 * Behaviour forks on the session mode. In mode 2 it shows the pin layout, posts a delayed action
 * and, on each resume under lock task mode, advances lockTaskCheckCount toward a PIN dialog and
 * then finishExam, which stops lock task mode. In mode 1 it sends a PendingIntent back to this
 * activity on every pause or leave hint, and finishing ends the process. Web data is cleared on
 * each pause, leave hint and finishExam, and the app.compat listeners, receivers and timer all
 * receive this activity as a constructor argument.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.AppWebViewClient;
import app.compat.BackPressCallback;
import app.compat.BaseActivity;
import app.compat.ConnectivityReceiver;
import app.compat.DelayedAction;
import app.compat.DialogButtonListener;
import app.compat.DismissClickListener;
import app.compat.ExamWebChromeClient;
import app.compat.ExamClickListener;
import app.compat.ExamCountDownTimer;
import app.compat.NoLongClickListener;
import app.compat.AppConfig;
import app.compat.WindowSecurityHelper;
import app.compat.Wrapper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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

import com.dalsavo.smkputrabangsabontang.utils.BatteryReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ExamActivity extends BaseActivity {
    public String url;
    public String timerStat;
    public String timer;
    public String exitTimer;
    public String userAgent;
    public ProgressBar loadingIcon;
    public ImageView networkTypeIcon;
    public ProgressBar progressBar;
    public TextView examTimerText;
    public BatteryReceiver batteryReceiver;
    public ConnectivityReceiver connectivityReceiver;
    public WebView webView;
    public TextView errorText;
    public Dialog dialog;
    public AppConfig session;
    public Handler handler;
    /**
     * These are the thresholds for lockTaskCheckCount: a count above warnCount is acted on, and
     * exactly pinPromptCount gets the prompt instead of finishing.
     */
    public final int warnCount = 1;
    public final int pinPromptCount = 2;
    /**
     * Starts at 1 and is never reset, and only resumes under lock task mode increment it, so every
     * value from 3 up leads to finishExam.
     */
    public int lockTaskCheckCount = 1;
    public RelativeLayout offlineLayout;
    public RelativeLayout pinLayout;
    public RelativeLayout urlErrorLayout;
    public LinearLayout timerLayout;
    public FirebaseAnalytics analytics;
    public CountDownTimer countDownTimer;
    public ActivityManager activityManager;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_SECURE keeps the exam content out of screenshots, screen recordings and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The helper is called only on Android 12 (API 31) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowSecurityHelper.configureWindow(getWindow());
        }
        setContentView(R.layout.activity_exam);
        new Wrapper(this);
        session = new AppConfig(this, 5);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Registered here and unregistered only in onDestroy.
        batteryReceiver = new BatteryReceiver(findViewById(R.id.batterai_stat));
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        analytics = FirebaseAnalytics.getInstance(this);
        // All five extras are read as strings and are null if the caller leaves them out; url must
        // be present because loadExamUrl dereferences it.
        url = getIntent().getStringExtra("url");
        timerStat = getIntent().getStringExtra("timerstat");
        timer = getIntent().getStringExtra("timer");
        exitTimer = getIntent().getStringExtra("exit_timer");
        userAgent = getIntent().getStringExtra("useragent");
        errorText = findViewById(R.id.txt_error);
        loadingIcon = findViewById(R.id.loading_icon);
        loadingIcon.setVisibility(View.VISIBLE);
        networkTypeIcon = findViewById(R.id.type_jaringan);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setAlpha(1);
        pinLayout = findViewById(R.id.rel_pinlayar);
        final CardView pinButton = findViewById(R.id.btn_pinlayar);
        timerLayout = findViewById(R.id.lyt_timer);
        LinearLayout logoLayout = findViewById(R.id.lyt_logo);
        urlErrorLayout = findViewById(R.id.rel_url_error);
        offlineLayout = findViewById(R.id.rel_offline);
        CardView homeButton = findViewById(R.id.btn_home);
        CardView errorButton = findViewById(R.id.btn_error);
        CardView forwardButton = findViewById(R.id.btn_forward);
        CardView backButton = findViewById(R.id.btn_back);
        CardView refreshButton = findViewById(R.id.btn_refresh);
        CardView exitButton = findViewById(R.id.btn_exit);
        // handler exists only in mode 2, and the post at the end of onCreate is guarded by the
        // same mode check.
        if (2 == session.getMode()) {
            handler = new Handler();
            pinLayout.setVisibility(View.VISIBLE);
        }
        examTimerText = findViewById(R.id.waktu_ujian);
        // The countdown runs only when timerstat is exactly "1". timer must then hold whole
        // minutes as a decimal string: for example, "90" gives 5,400,000 ms, while a non-numeric
        // value makes parseInt throw.
        if ("1".equals(timerStat)) {
            timerLayout.setVisibility(View.VISIBLE);
            int examDuration = Integer.parseInt(timer);
            countDownTimer = new ExamCountDownTimer(this, TimeUnit.MINUTES.toMillis(examDuration), 0).start();
        } else {
            timerLayout.setVisibility(View.GONE);
        }
        // Created here but registered in onResume and unregistered in onPause, which bracket every
        // foreground period.
        connectivityReceiver = new ConnectivityReceiver(2, this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "url");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "webujian");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, url);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new AppWebViewClient(this, 1));
        webView.setWebChromeClient(new ExamWebChromeClient(0));
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        // Mixed http content on https pages is blocked, file system access is turned off and
        // content URIs are allowed.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // The default WebView user agent is kept when the extra is missing, blank after trimming,
        // or the literal "0"; any other value replaces it.
        if (userAgent != null && !userAgent.trim().isEmpty() && !"0".equals(userAgent)) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        webView.setOnLongClickListener(new NoLongClickListener(0));
        webView.setLongClickable(false);
        // Back presses go to BackPressCallback, which is removed along with this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        // These lookups return the same views fetched earlier; each gets an ExamClickListener with
        // a distinct index from 0 to 6.
        CardView homeBtn = findViewById(R.id.btn_home);
        CardView pinBtn = findViewById(R.id.btn_pinlayar);
        CardView errorBtn = findViewById(R.id.btn_error);
        CardView forwardBtn = findViewById(R.id.btn_forward);
        CardView backnavBtn = findViewById(R.id.btn_back);
        CardView refreshBtn = findViewById(R.id.btn_refresh);
        CardView exitBtn = findViewById(R.id.btn_exit);
        setupButtonListeners(homeBtn, pinBtn, errorBtn, forwardBtn, backnavBtn, refreshBtn, exitBtn);
        loadExamUrl();
        if (session.getMode() == 2) {
            // The 3000 ms count starts at this point, after the first page load has already been
            // requested.
            handler.postDelayed(new DelayedAction(10, this), 3000);
        }
    }

    private void setupButtonListeners(CardView homeBtn, CardView pinBtn, CardView errorBtn, CardView forwardBtn, CardView backnavBtn, CardView refreshBtn, CardView exitBtn) {
        homeBtn.setOnClickListener(new ExamClickListener(this, 0));
        pinBtn.setOnClickListener(new ExamClickListener(this, 1));
        errorBtn.setOnClickListener(new ExamClickListener(this, 2));
        forwardBtn.setOnClickListener(new ExamClickListener(this, 3));
        backnavBtn.setOnClickListener(new ExamClickListener(this, 4));
        refreshBtn.setOnClickListener(new ExamClickListener(this, 5));
        exitBtn.setOnClickListener(new ExamClickListener(this, 6));
    }

    public final void loadExamUrl() {
        String fullUrl = url.startsWith("http") ? url : "https://" + url;
        webView.loadUrl(fullUrl);
    }

    public final void showExitDialog() {
        // Kept in this.dialog so that finishExam can dismiss whichever dialog was shown last.
        Dialog dialog = this.dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_exit);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.findViewById(R.id.bt_exit).setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialog.show();
        // The copied attributes with WRAP_CONTENT size take effect only here, after show(); until
        // this call lp is a detached copy.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Clears the disk and memory cache (true), saved form data, back/forward history, find-in-page
     * highlights and remembered SSL decisions, then all cookies without waiting for completion
     * (null callback), and all web storage.
     */
    public final void clearWebData() {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.clearSslPreferences();
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }

    // In exam mode 1 the exam screen is brought straight back to the front.
    public final void restartApp() {
        if (session.getMode() != 1) return;
        Intent intent = new Intent(this, ExamActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing ExamActivity at the top of its task is reused
        // through onNewIntent rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; with request code
        // 0 and the same intent, repeat calls get the same PendingIntent.
        PendingIntent sender = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        try {
            sender.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public final void finishExam() {
        // The dialog is dismissed first so that its window is not left attached when the activity
        // finishes.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        clearWebData();
        if (countDownTimer != null) countDownTimer.cancel();
        int examMode = session.getMode();
        if (examMode == 1) {
            // Mode 1 ends the whole process here, so finish() below is never reached in that mode.
            System.exit(0);
        } else if (examMode == 2) {
            // Mode 2 leaves lock task mode before finishing; any other mode just finishes.
            stopLockTask();
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        // Cancelling again after finishExam has already done so has no further effect.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Split-screen or other multi-window use finishes the exam screen on Android 7 and later.
        // The rest of onResume still runs, so the receiver registered next is released by the
        // onPause that follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            finish();
        }
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (session.getMode() == 2) {
            checkLockTaskMode();
        }
    }

    // The first resume in lock task mode is ignored, the next one asks for the PIN, any later one ends the exam.
    private void checkLockTaskMode() {
        // Returning before the increment means resumes outside lock task mode never advance the
        // count.
        if (activityManager.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) return;
        if (lockTaskCheckCount > warnCount) {
            if (lockTaskCheckCount == pinPromptCount) showPinDialog();
            else finishExam();
        }
        lockTaskCheckCount++;
    }

    private void showPinDialog() {
        Dialog dialog = this.dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_alert_pin);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_pin).setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Android calls this before onPause when the user chooses to leave, for example with Home.
        // In that case, in mode 1, both methods restart the activity, and web data is cleared
        // twice.
        restartApp();
        clearWebData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        restartApp();
        clearWebData();
        // Pairs with the registration in onResume.
        unregisterReceiver(connectivityReceiver);
    }
}
