/*
 * Runs one action per exam-screen button, chosen by kind, against either exam activity. It
 * resolves the host's WebView before the switch, checking for ExamActivity and otherwise treating
 * the host as ExamActivityCbt. Home reloads the exam URL. The error button hides the URL error
 * layout, then shows and reloads the WebView. Forward and back move only when history allows. Kind
 * 6, and any unlisted kind, opens the exit dialog.
 */
package app.compat;

import android.view.View;
import android.webkit.WebView;

import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

// The exam screens' buttons: 0 home, 1 pin, 2 error, 3 forward, 4 back, 5 refresh, 6 exit
public final class ExamClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final int kind;

    public ExamClickListener(BaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        boolean exam = host instanceof ExamActivity;
        // Because the WebView is read before the switch, a host that is neither exam activity
        // fails with ClassCastException for every kind, even pin.
        WebView webView = exam ? ((ExamActivity) host).webView : ((ExamActivityCbt) host).webView;
        switch (kind) {
            case 0:
                if (exam) ((ExamActivity) host).loadExamUrl();
                else ((ExamActivityCbt) host).loadExamUrl();
                return;
            case 1:
                DelayedAction.pin(host);
                return;
            case 2:
                (exam ? ((ExamActivity) host).urlErrorLayout : ((ExamActivityCbt) host).urlErrorLayout).setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
                return;
            case 3:
                if (webView.canGoForward()) webView.goForward();
                return;
            case 4:
                if (webView.canGoBack()) webView.goBack();
                return;
            case 5:
                webView.reload();
                return;
            default:
                if (exam) ((ExamActivity) host).showExitDialog();
                else ((ExamActivityCbt) host).showExitDialog();
        }
    }
}
