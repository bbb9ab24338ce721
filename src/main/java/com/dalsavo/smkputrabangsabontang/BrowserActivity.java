/*
 * Displays the page named by the url extra in a WebView, with battery and network indicators and
 * six navigation buttons. onCreate binds the views, logs an analytics select-content event
 * carrying the URL, configures the WebView, attaches the listeners and a back-press callback, and
 * loads the page last, once everything is wired. The battery receiver spans onCreate to onDestroy,
 * while the connectivity receiver is registered on each resume and released on each pause, so
 * every registration has a matching unregister.
 */
package com.dalsavo.smkputrabangsabontang;

import app.compat.AppWebViewClient;
import app.compat.BackPressCallback;
import app.compat.BaseActivity;
import app.compat.BrowserChromeClient;
import app.compat.ConnectivityReceiver;
import app.compat.NavClickListener;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalsavo.smkputrabangsabontang.utils.BatteryReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BrowserActivity extends BaseActivity {
    public String url;
    public ProgressBar loadingIcon;
    public ImageView networkTypeIcon;
    public ProgressBar progressBar;
    public WebView webView;
    public View customView;
    public TextView errorText;
    public RelativeLayout offlineLayout;
    public CardView homeButton;
    public CardView errorButton;
    public CardView forwardButton;
    public CardView backButton;
    public CardView refreshButton;
    public CardView exitButton;
    public FirebaseAnalytics analytics;
    public BatteryReceiver batteryReceiver;
    public TextView batteryText;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_browser);
        getSharedPreferences("com.dalsavo.smkputrabangsabontang", MODE_PRIVATE).edit();
        batteryText = findViewById(R.id.batterai_stat);
        batteryReceiver = new BatteryReceiver(batteryText);
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level right
        // away; it stays registered until onDestroy.
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        DevicePolicyManager mDPM = (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName mAdminName = new ComponentName(this, BrowserActivity.class);
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Callers must supply the url extra, because startsWith at the end of onCreate
        // dereferences it.
        url = getIntent().getStringExtra("url");
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "url");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "webujian");
        // The target URL itself is sent as the event's content type parameter.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, url);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        errorText = findViewById(R.id.txt_error);
        loadingIcon = findViewById(R.id.loading_icon);
        // The indicators start visible with progress reset to zero before the first page load is
        // requested.
        loadingIcon.setVisibility(View.VISIBLE);
        networkTypeIcon = findViewById(R.id.type_jaringan);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setAlpha(1);
        RelativeLayout pinLayout = findViewById(R.id.rel_pinlayar);
        CardView pinButton = findViewById(R.id.btn_pinlayar);
        LinearLayout timerLayout = findViewById(R.id.lyt_timer);
        RelativeLayout layoutErrorUrl = findViewById(R.id.rel_url_error);
        offlineLayout = findViewById(R.id.rel_offline);
        homeButton = findViewById(R.id.btn_home);
        errorButton = findViewById(R.id.btn_error);
        forwardButton = findViewById(R.id.btn_forward);
        backButton = findViewById(R.id.btn_back);
        refreshButton = findViewById(R.id.btn_refresh);
        exitButton = findViewById(R.id.btn_exit);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new AppWebViewClient(this, 0));
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // A WebView holds one chrome client, so this call replaces the plain WebChromeClient set
        // just above.
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // An https page may not pull in http subresources; file system access is turned off below,
        // while content URIs stay allowed.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().getJavaScriptEnabled();
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // With overview mode on, a page with a wide viewport is first drawn zoomed out to fit the
        // screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
        // Each of the six buttons gets its own NavClickListener index, 0 to 5, bound to this
        // activity.
        homeButton.setOnClickListener(new NavClickListener(this, 0));
        errorButton.setOnClickListener(new NavClickListener(this, 1));
        forwardButton.setOnClickListener(new NavClickListener(this, 2));
        backButton.setOnClickListener(new NavClickListener(this, 3));
        refreshButton.setOnClickListener(new NavClickListener(this, 4));
        exitButton.setOnClickListener(new NavClickListener(this, 5));
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("https://" + url);
        }
    }

    /**
     * Built as a field initializer, so it exists before onCreate runs and before any view is
     * bound.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(1, this);

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on each resume and paired with the unregister in onPause, so updates arrive
        // only while the activity is in the foreground.
        this.registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public final void onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }
}
