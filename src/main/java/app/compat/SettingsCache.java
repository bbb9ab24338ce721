/*
 * One process-wide atomic counter that starts at zero and that any thread can change.
 */
package app.compat;

import java.util.concurrent.atomic.AtomicInteger;

public final class SettingsCache {
    public static final AtomicInteger changeCounter = new AtomicInteger();
}
