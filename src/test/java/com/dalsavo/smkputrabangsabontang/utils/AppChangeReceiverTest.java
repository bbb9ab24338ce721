/*
 * Robolectric test that the package-change receiver shows a toast only when a blocked package is
 * actually installed. The local server supplies the block list through server_url. A first
 * broadcast, with nothing blocked installed, must show no toast; after the blocked package is
 * installed, a second broadcast must show exactly one toast, naming it.
 */
package com.dalsavo.smkputrabangsabontang.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.compat.AppConfig;

import com.dalsavo.smkputrabangsabontang.MainFlowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class AppChangeReceiverTest {

    @Test
    public void namesAnInstalledBlockedAppAndNothingElse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VendorServer vendor = new VendorServer(0);
        new AppConfig(app, 5).prefs.edit().putString("server_url", "http://127.0.0.1:" + vendor.port() + "/").commit();
        try {
            // Robolectric registers the manifest's receiver with its actions only (no "package" scheme), so the
            // broadcasts here carry no package: data
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
            // A missing toast cannot be awaited, so about a second of sleeps and main-looper idles
            // gives any block-list request time to finish before the test asserts that none
            // appeared.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, ShadowToast.shownToastCount());

            PackageInfo whatsapp = new PackageInfo();
            whatsapp.packageName = "com.whatsapp";
            // Installing through the shadow package manager makes the package visible to the
            // receiver's lookup.
            shadowOf(app.getPackageManager()).installPackage(whatsapp);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED));
            // A count of exactly one also confirms that the first broadcast added no late toast.
            MainFlowTest.await(() -> ShadowToast.shownToastCount() == 1);
            assertEquals("WhatsApp terpasang: aplikasi ini dilarang selama ujian", ShadowToast.getTextOfLatestToast());
        } finally {
            vendor.stop();
        }
    }
}
