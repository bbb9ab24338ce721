package app.compat;

import android.content.Intent;

import com.dalsavo.smkputrabangsabontang.ActivitySplash;
import com.dalsavo.smkputrabangsabontang.MainActivity;

// 1 = the splash's delayed move to the main screen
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
        }
    }
}
