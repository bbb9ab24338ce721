package app.compat;

import android.content.Intent;

import androidx.lifecycle.Lifecycle.Event;

import com.dalsavo.smkputrabangsabontang.ActivitySplash;
import com.dalsavo.smkputrabangsabontang.MainActivity;

// 1 = the splash's delayed move to the main screen, 11 = ProcessLifecycle's delayed pause and stop
public final class PendingResume implements Runnable {
    public final int kind;
    public final Object host;

    public PendingResume(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ActivitySplash splash = (ActivitySplash) host;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 11: {
                // The process's delayed pause and stop, once no activity is resumed / started any more.
                ProcessLifecycle owner = (ProcessLifecycle) host;
                if (owner.resumedCount == 0) {
                    owner.pendingResume = true;
                    owner.registry.handleLifecycleEvent(Event.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.pendingResume) {
                    owner.registry.handleLifecycleEvent(Event.ON_STOP);
                    owner.stopped = true;
                }
            }
        }
    }
}
