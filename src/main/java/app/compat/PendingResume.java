package app.compat;

import androidx.lifecycle.Lifecycle.Event;

public final class PendingResume implements Runnable {
    public final int kind;
    public final Object host;

    public PendingResume(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        switch (kind) {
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
                break;
            }
        }
    }
}
