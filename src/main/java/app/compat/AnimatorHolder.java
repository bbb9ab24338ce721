/*
 * Holds a mutable list of Android Animator objects, which starts out empty.
 */
package app.compat;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class AnimatorHolder {
    public final List<Animator> currentAnimators = new ArrayList<>();
}
