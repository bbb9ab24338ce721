/*
 * Routes the system back gesture to the hosting screen, with the behaviour chosen by the kind code
 * given at construction. The browser steps back through web history and closes only when no
 * history is left. The exam screens open their exit dialog instead of leaving. The QR maker saves
 * its form values before finishing.
 */
package app.compat;

import androidx.activity.OnBackPressedCallback;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;
import com.dalsavo.smkputrabangsabontang.GenerateqrActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    // 0 = BrowserActivity, 1 = ExamActivity, 2 = ExamActivityCbt, 4 = GenerateqrActivity
    public final int kind;
    public final BaseActivity host;

    public BackPressCallback(BaseActivity host, int kind) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                BrowserActivity browser = (BrowserActivity) host;
                if (browser.webView.canGoBack()) {
                    browser.webView.goBack();
                } else {
                    browser.finish();
                }
                return;
            }
            case 1:
                ((ExamActivity) host).showExitDialog();
                return;
            case 4:
                GenerateqrActivity.saveFormValues((GenerateqrActivity) host);
                host.finish();
                return;
            // Any kind other than 0, 1 and 4 lands here, so the host must then be an
            // ExamActivityCbt or the cast throws.
            default:
                ((ExamActivityCbt) host).showExitDialog();
        }
    }
}
