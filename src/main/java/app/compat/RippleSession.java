/*
 * Holds one platform WindowInsetsAnimation, fixed at construction; the class does nothing else.
 */
package app.compat;

import android.view.WindowInsetsAnimation;

public final class RippleSession {
    public final WindowInsetsAnimation animation;

    public RippleSession(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
