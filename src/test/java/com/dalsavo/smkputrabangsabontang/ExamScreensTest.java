/*
 * Robolectric tests that build the browser and exam screens from crafted intents and stored
 * config. They drive each screen with fake broadcasts, looper time, clicks and lifecycle steps,
 * then check what is visible. exam builds the ExamActivity intent with its timer extras, idle
 * advances the main looper's clock, and storeMode writes the wm mode before a screen is built.
 * Each test builds its own activity.
 */
package com.dalsavo.smkputrabangsabontang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import app.compat.AppConfig;
import app.compat.Crypto;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {
    final Context app = RuntimeEnvironment.getApplication();

    // granted on install, as a normal permission is on a phone
    @Before
    public void install() {
        // Window.setHideOverlayWindows requires this permission, so without the grant a screen
        // that hides overlay windows would fail while starting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);
    }

    static Intent exam(String timerstat, String timer) {
        return new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("url", "exam.example/cbt")
                .putExtra("timerstat", timerstat).putExtra("timer", timer).putExtra("exit_timer", "0").putExtra("useragent", "ExamUA");
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then. idle(0)
     * runs only the tasks already queued, such as a delivered broadcast.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void storeMode(int mode) {
        // commit writes synchronously, so the mode is stored before the next screen is built.
        new AppConfig(app, 5).prefs.edit().putInt("wm", mode).commit();
    }

    // a page's intent: link that names one of the app's screens opens no screen by name
    void assertIntentLinkOpensNoComponent(WebView webView) {
        // Clearing first makes the later read return the activity that this link starts, not an
        // earlier one.
        shadowOf((Application) app).clearNextStartedActivities();
        // true means the page's client handled the URL itself instead of letting the WebView load
        // it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "intent:#Intent;component=com.dalsavo.smkputrabangsabontang/.MainActivity;end"));
        // The started intent has no component, so the screen named inside the link was not
        // honored.
        assertNull(shadowOf((Application) app).getNextStartedActivity().getComponent());
    }

    @Test
    public void browserOpensTheUrlAndItsButtonsMoveInThePage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("url", "www.example.com")).setup();
        BrowserActivity browser = controller.get();
        assertEquals("https://www.example.com", shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, browser.webView.getSettings().getMixedContentMode());
        // After a pause and resume, exactly one registration of connectivityReceiver must remain,
        // so each registration on resume must be undone by the pause.
        controller.pause().resume();
        assertEquals(1, shadowOf((Application) app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == browser.connectivityReceiver).count());
        assertTrue(FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1).startsWith("select_content"));
        // Level 80 out of scale 100 must show as "80%".
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        idle(0);
        assertEquals("80%", browser.batteryText.getText().toString());
        // Progress 40 keeps the bar visible; reaching 100 hides it.
        shadowOf(browser.webView).getWebChromeClient().onProgressChanged(browser.webView, 40);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        shadowOf(browser.webView).getWebChromeClient().onProgressChanged(browser.webView, 100);
        assertEquals(View.GONE, browser.progressBar.getVisibility());

        // With page history available, the on-screen back button and system back each go back once
        // in the page, giving 2 goBack calls. The screen stays open.
        shadowOf(browser.webView).setCanGoBack(true);
        browser.backButton.performClick();
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, shadowOf(browser.webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // Only the exit button closes the browser.
        browser.exitButton.performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void examRunsWithItsTimerAndExitDialog() {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, exam("1", "90")).setup().get();
        assertEquals("https://exam.example/cbt", shadowOf(exam.webView).getLastLoadedUrl());
        // The user agent comes from the useragent extra.
        assertEquals("ExamUA", exam.webView.getSettings().getUserAgentString());
        // Returning true consumes the long press, so the page gets no long-press menu.
        assertTrue(shadowOf(exam.webView).getOnLongClickListener().onLongClick(exam.webView));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, exam.webView.getSettings().getMixedContentMode());
        assertIntentLinkOpensNoComponent(exam.webView);
        // timer "90" is 90 minutes, which is 5400 s; after about 1.5 s the countdown reads
        // 01:29:5x, for example 01:29:58.
        idle(1500);
        assertEquals(View.VISIBLE, exam.timerLayout.getVisibility());
        assertTrue(exam.examTimerText.getText().toString().matches("01:29:5[0-9]"));

        // Back opens an exit dialog instead of leaving, and its cancel button only dismisses that
        // dialog.
        exam.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        // btn_exit opens a new dialog; its bt_exit button clears the WebView history and finishes
        // the exam.
        exam.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(shadowOf(exam.webView).wasClearHistoryCalled());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void cbtExamShowsTheSchoolFromTheConfig() {
        // logo_top 1 must make the logo bar visible. custom_ua is stored encrypted, and the screen
        // must apply it as the plain user agent.
        new AppConfig(app, 5).prefs.edit().putInt("logo_top", 1).putString("nama_sekolah", "SMK Putra Bangsa")
                .putString("nama_ujian", "PAS Ganjil").putString("custom_ua", Crypto.encrypt("CbtUA", "YOUR_SECRET_KEY")).commit();
        // timerstat 0 means no countdown, so the timer layout must stay hidden.
        ExamActivityCbt cbt = Robolectric.buildActivity(ExamActivityCbt.class, new Intent(app, ExamActivityCbt.class)
                .putExtra("url", "https://cbt.example/").putExtra("timerstat", 0).putExtra("timer", 60)).setup().get();
        assertEquals("https://cbt.example/", shadowOf(cbt.webView).getLastLoadedUrl());
        assertEquals("CbtUA", cbt.webView.getSettings().getUserAgentString());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, cbt.webView.getSettings().getMixedContentMode());
        assertIntentLinkOpensNoComponent(cbt.webView);
        assertEquals(View.VISIBLE, cbt.logoLayout.getVisibility());
        assertEquals("SMK Putra Bangsa", ((TextView) cbt.findViewById(R.id.nama_sekolah)).getText().toString());
        assertEquals(View.GONE, cbt.timerLayout.getVisibility());
        // After home and refresh, the last loaded URL is still the start URL.
        cbt.findViewById(R.id.btn_home).performClick();
        cbt.findViewById(R.id.btn_refresh).performClick();
        assertEquals("https://cbt.example/", shadowOf(cbt.webView).getLastLoadedUrl());
    }

    @Test
    public void theExamEndsWhenItsTimeIsUp() {
        // timer "1" is one minute: the exam is still open at 59 s and finished by 61 s.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, exam("1", "1")).setup().get();
        idle(59_000);
        assertFalse(exam.isFinishing());
        idle(2_000);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void errorPageAndOfflineLayoutShowAndClear() {
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, exam("0", "0")).setup().get();
        // Error code -2 must show the error layout, carrying the error description as its text.
        shadowOf(exam.webView).getWebViewClient().onReceivedError(exam.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://exam.example/cbt");
        assertEquals(View.VISIBLE, exam.urlErrorLayout.getVisibility());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", exam.errorText.getText().toString());
        // btn_error hides the error layout and shows the WebView again.
        exam.findViewById(R.id.btn_error).performClick();
        assertEquals(View.GONE, exam.urlErrorLayout.getVisibility());
        assertEquals(View.VISIBLE, exam.webView.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline: the offline layout appears and the network icon is
        // cleared.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(View.VISIBLE, exam.offlineLayout.getVisibility());
        assertNull(exam.networkTypeIcon.getDrawable());
        // A connected Wi-Fi network hides the offline layout and sets the ic_wifi icon.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(View.GONE, exam.offlineLayout.getVisibility());
        assertEquals(R.drawable.ic_wifi, shadowOf(exam.networkTypeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pinnedExamAsksForThePinWhenLeftOnceAndEndsWhenLeftAgain() {
        // Mode 2 is screen pinning.
        storeMode(2);
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, exam("0", "0")).setup();
        ExamActivity exam = controller.get();
        // The pin prompt stays up until the delayed pin runs 3 s after start and hides it.
        assertEquals(View.VISIBLE, exam.pinLayout.getVisibility());
        idle(3000);
        assertTrue(shadowOf(exam).isLockTask());
        assertEquals(View.GONE, exam.pinLayout.getVisibility());
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Reports the device as pinned, as the system would after startLockTask.
        shadowOf(activityManager).setLockTaskModeState(ActivityManager.LOCK_TASK_MODE_PINNED);

        controller.pause().resume(); // the pin confirmation itself
        assertNull(ShadowDialog.getLatestDialog());
        // Leaving the screen a second time shows the pin dialog.
        controller.pause().resume();
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        assertTrue(pinDialog.isShowing());
        // Unpinning first makes the effect visible: bt_pin must start lock task again.
        exam.stopLockTask();
        pinDialog.findViewById(R.id.bt_pin).performClick();
        assertTrue(shadowOf(exam).isLockTask());
        // A third time leaving ends the exam.
        controller.pause().resume();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void leavingAnExamInMode1BringsItBack() {
        storeMode(1);
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, exam("0", "0")).setup();
        // Clearing here leaves only the activity start caused by the pause to be read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        controller.pause();
        // Pausing an exam in mode 1 starts ExamActivity again, bringing it back to the front.
        assertEquals(ExamActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
