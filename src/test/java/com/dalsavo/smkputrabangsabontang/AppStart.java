/*
 * run walks the app screen by screen. It builds the activity named by the current intent, lets the
 * looper clock advance until that screen finishes or its time runs out, then hands it to show. It
 * then takes the next activity the application was asked to start. show draws the window into a
 * bitmap file and passes the view tree to printTexts, which lists the visible texts depth first.
 */
package com.dalsavo.smkputrabangsabontang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.compat.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import vendor.VendorServer;

/**
 * The phone's part of a run of the app (README: "Run the app"): starts the vendor stand-in, points the app's server
 * setting at it, starts the app from its launcher, lets it run, and writes a picture and the texts of each screen
 * it reached (target/screens/). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Listens on the port given by the system property "port", or on 8090 when it is unset.
        VendorServer vendor = new VendorServer(Integer.getInteger("port", 8090));
        // commit writes synchronously, so the server setting is in place before the first screen
        // reads it.
        new AppConfig(app, 5).prefs.edit().putString("server_url", "http://127.0.0.1:" + vendor.port() + "/").commit();
        // The first screen is whatever activity the manifest marks as the launcher.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            // setup drives the new activity through create, start and resume, so its first layout
            // and any posted work exist before the loop runs.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Each screen gets at most 40 rounds, each sleeping 50 ms of real time and advancing
            // the looper 100 ms. That adds up to 2 s of wall time and 4 s of looper time, and the
            // loop stops early once the screen calls finish.
            for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            show(screen);
            // Takes the next recorded started activity from the application; null ends the walk.
            next = shadowOf(app).getNextStartedActivity();
        }
        // Stops the vendor server only after the last screen has been shown.
        vendor.stop();
    }

    static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the window at exactly 480×800, so the drawing fills the bitmap
        // created next.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The file is named after the activity's simple class name, so a second visit to the same
        // screen overwrites its picture.
        File file = new File("target/screens", screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + file + ")");
        printTexts(root);
    }

    static void printTexts(View view) {
        // Prints only text views that are shown, meaning they and all their ancestors are visible,
        // and whose text is not empty.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Recurses into every child in index order, so texts print depth first in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
