/*
 * Handles a button inside an exam-screen dialog. It always dismisses the dialog first. Kind 1 then
 * pins the screen through DelayedAction. Any other kind ends the exam, calling finishExam on an
 * ExamActivity host and exitExam otherwise.
 */
package app.compat;

import android.app.Dialog;
import android.view.View;

import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

// The exam screens' dialog buttons: 0 = the exit dialog's exit (ends the exam), 1 = the pin dialog's pin
public final class DialogButtonListener implements View.OnClickListener {
    public final BaseActivity host;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(BaseActivity host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 1) {
            DelayedAction.pin(host);
        } else if (host instanceof ExamActivity) {
            ((ExamActivity) host).finishExam();
        } else {
            ((ExamActivityCbt) host).exitExam();
        }
    }
}
