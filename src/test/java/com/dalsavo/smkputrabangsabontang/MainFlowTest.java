/*
 * End-to-end Robolectric tests of the splash, main, scan and confirm screens against a local
 * VendorServer. Before each test the server starts on a free port, and its address is committed as
 * server_url in the AppConfig preferences; the tests read the same preferences to check what the
 * splash stored. Replies come on network threads and land on the main looper, so await polls and
 * idles the looper. nextStarted pops the intents the screens launch, and scan fakes the external
 * scanner's reply.
 */
package com.dalsavo.smkputrabangsabontang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.compat.AppConfig;
import app.compat.Crypto;
import app.compat.TextDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests write server_url here before building any activity and check the stored school
     * fields through the same object.
     */
    final SharedPreferences prefs = new AppConfig(app, 5).prefs;
    VendorServer vendor;

    @Before
    public void startVendor() throws Exception {
        // Port 0 lets the system pick a free port; port() reports the one actually bound.
        vendor = new VendorServer(0);
        // commit() writes synchronously, so the address is stored before the test builds an
        // activity.
        prefs.edit().putString("server_url", "http://127.0.0.1:" + vendor.port() + "/").commit();
    }

    @After
    public void stopVendor() {
        vendor.stop();
    }

    // lets the app's network replies and posted work run
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds: the sleep gives the network thread time,
        // and idle() then runs whatever it posted to the main thread. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    Intent nextStarted() {
        // Each call removes the oldest intent still queued, so calls must follow the order in
        // which the screens started activities; it gives null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashStoresTheSchoolsConfigAndOpensTheMainScreenWithItsExamLinks() throws Exception {
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The school name key appearing is the sign that the config reply was stored; the other
        // fields are checked only after it.
        await(() -> prefs.contains("nama_sekolah"));
        assertEquals("12", prefs.getString("id_sch", ""));
        // custom_ua is stored encrypted, so it is compared after Crypto.decrypt with this key
        // string.
        assertEquals("ExamBrowser-PutraBangsa", Crypto.decrypt(prefs.getString("custom_ua", ""), "YOUR_SECRET_KEY"));
        assertEquals(2, prefs.getInt("wm", 0));
        // Advancing the main looper's clock by three seconds runs the splash's delayed step, after
        // which the splash must have finished and started MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // MainActivity is built from the very intent the splash started, so any extras it carried
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals("SMK Putra Bangsa Bontang", ((TextView) main.findViewById(R.id.nama_sekolah)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_scan).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_buatqr).getVisibility());
        // The exam link buttons come from a second request, so their count is awaited; two are
        // expected for this school.
        await(() -> main.urlLayout.getChildCount() == 2);
        Button link = (Button) main.urlLayout.getChildAt(0);
        assertEquals("Ujian Matematika", link.getText().toString());
        // The background is compared as a full ARGB int, so the alpha byte must be 0xFF.
        assertEquals(0xFF1565C0, ((ColorDrawable) link.getBackground()).getColor());
        link.performClick();
        Intent exam = nextStarted();
        assertEquals(ExamActivityCbt.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://exam.smkputrabangsa.example/mtk", exam.getStringExtra("url"));
        // These extras are read with getIntExtra, which returns the default 0 for a missing or
        // String-typed extra, so they must have been put as ints; the scan path below passes
        // Strings instead.
        assertEquals(1, exam.getIntExtra("timerstat", 0));
        assertEquals(90, exam.getIntExtra("timer", 0));
    }

    @Test
    public void anUnknownSchoolOrNoServerKeepsWhatWasStored() throws Exception {
        // Removing the first school entry, the one this app's package name matches, makes get_conf
        // answer failed with the server's message, which the app must show as a toast.
        vendor.data.getAsJsonArray("schools").remove(0);
        prefs.edit().putString("nama_sekolah", "Disimpan").commit();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        await(() -> "Aplikasi com.dalsavo.smkputrabangsabontang tidak terdaftar".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped the request fails outright, and a different toast is expected.
        vendor.stop();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        await(() -> "Tidak dapat terhubung ke server".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed attempt may overwrite stored values or add new keys.
        assertEquals("Disimpan", prefs.getString("nama_sekolah", ""));
        assertTrue(!prefs.contains("id_sch"));
        // A fresh server gives stopVendor a running one to stop; its port is not written to
        // server_url because nothing further runs in this test.
        vendor = new VendorServer(0);
    }

    /**
     * Clicks scan on a new MainActivity, takes the result request it started and answers it. Null
     * contents stand for a cancelled scan with no data; anything else is a success carrying
     * SCAN_RESULT.
     */
    MainActivity scan(String contents) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_scan).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        shadowOf(main).receiveResult(request, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                contents == null ? null : new Intent().putExtra("SCAN_RESULT", contents));
        return main;
    }

    @Test
    public void scanRepliesOpenTheExamOrSayWhatIsWrong() {
        // checkActivities(true) makes startActivity throw when no activity matches, so the scan
        // request must end in a toast rather than a crash; the check is turned off again so later
        // scans can launch.
        shadowOf(app).checkActivities(true); // no scanner app on the phone
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn_scan).performClick();
        assertEquals("Aplikasi pemindai QR code tidak ditemukan", ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        scan(null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());

        // Text without the "_id_" structure goes straight to ExamActivity as the URL, with
        // timerstat passed as the String "0".
        scan("https://cbt.example/ujian");
        Intent exam = nextStarted();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://cbt.example/ujian", exam.getStringExtra("url"));
        assertEquals("0", exam.getStringExtra("timerstat"));

        // Kind 3 with an encoded four-field payload opens ConfirmActivity: the fields map to url,
        // lamates and pesan, and the "null" third field arrives as useragent "0".
        scan("sampledev_id_3_id_" + TextDecoder.encode("cbt.example_id_90_id_null_id_Semangat", "sampledev"));
        Intent confirm = nextStarted();
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("cbt.example", confirm.getStringExtra("url"));
        assertEquals("90", confirm.getStringExtra("lamates"));
        assertEquals("0", confirm.getStringExtra("useragent"));
        assertEquals("Semangat", confirm.getStringExtra("pesan"));

        prefs.edit().putString("url_apk", "https://apk.example/app.apk").commit();
        // Kind 4 brings up a dialog whose update button opens the stored url_apk as the intent's
        // data.
        scan("sampledev_id_4_id_" + TextDecoder.encode("x_id_0_id_null_id_null", "sampledev"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_update).performClick();
        assertEquals("https://apk.example/app.apk", nextStarted().getDataString());

        // A payload that does not decode must end in the invalid-code toast rather than a crash.
        scan("sampledev_id_3_id_%%%");
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmStartsTheScannedExam() {
        // All extras are Strings, matching what the scan path sends.
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, new Intent(app, ConfirmActivity.class)
                .putExtra("url", "cbt.example").putExtra("lamates", "45").putExtra("useragent", "0").putExtra("pesan", "Semangat")).setup().get();
        assertEquals("Semangat", ((TextView) confirm.findViewById(R.id.txt_pesan)).getText().toString());
        confirm.findViewById(R.id.btn_mulai).performClick();
        Intent exam = nextStarted();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("cbt.example", exam.getStringExtra("url"));
        // The timer comes from lamates, and timerstat is "1" here, against the "0" a plain URL
        // scan sends.
        assertEquals("45", exam.getStringExtra("timer"));
        assertEquals("1", exam.getStringExtra("timerstat"));
        assertEquals("0", exam.getStringExtra("exit_timer"));
    }
}
