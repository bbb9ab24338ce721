/*
 * Adds nothing beyond what the androidx LifecycleOwner contract already requires.
 */
package app.compat;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleProvider extends LifecycleOwner {}
