package app.compat;

import android.view.View;

import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

// Pins the exam screen (lock task) 3 s after it opened in mode 2: 10 = ExamActivity, 11 = ExamActivityCbt
public final class DelayedAction implements Runnable {
    public final int kind;
    public final BaseActivity host;

    public DelayedAction(int kind, BaseActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        pin(host);
    }

    // pins the screen and hides the pin prompt
    public static void pin(BaseActivity host) {
        host.startLockTask();
        (host instanceof ExamActivity ? ((ExamActivity) host).pinLayout : ((ExamActivityCbt) host).pinScreenLayout).setVisibility(View.GONE);
    }
}
