/*
 * Content observer that increments the shared SettingsCache change counter on each change
 * notification, ignoring the selfChange flag.
 */
package app.compat;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        SettingsCache.changeCounter.incrementAndGet();
    }
}
