package app.compat;

import android.view.Window;

public final class WindowSecurityHelper {

    // Android 12 and later: other apps' overlay windows are hidden over the exam.
    public static void configureWindow(Window window) {
        window.setHideOverlayWindows(true);
    }
}
