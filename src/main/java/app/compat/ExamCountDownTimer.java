/*
 * Counts an exam down from the given milliseconds, ticking once a second. Each tick writes the
 * time left to the host's timer text, and at zero the exam ends on whichever activity kind
 * selects.
 */
package app.compat;

import android.os.CountDownTimer;

import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

import java.util.Locale;

// The exam's time left as HH:MM:SS; at zero the exam ends. 0 = ExamActivity, 1 = ExamActivityCbt
public final class ExamCountDownTimer extends CountDownTimer {
    public final BaseActivity host;
    public final int kind;

    public ExamCountDownTimer(BaseActivity host, long millisInFuture, int kind) {
        super(millisInFuture, 1000);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // Hours are not wrapped: 3725000 ms gives 3725 s and shows 01:02:05, while 90061 s shows
        // 25:01:01.
        String left = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        if (kind == 0) ((ExamActivity) host).examTimerText.setText(left);
        else ((ExamActivityCbt) host).examTimeText.setText(left);
    }

    @Override
    public final void onFinish() {
        if (kind == 0) ((ExamActivity) host).finishExam();
        else ((ExamActivityCbt) host).exitExam();
    }
}
