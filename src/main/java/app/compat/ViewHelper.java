package app.compat;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHelper {
    // Ends the view animations of a view and of everything under it.
    public static void dispatchAnimationEnd(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchAnimationEnd(group.getChildAt(i));
            }
        }
    }
}
