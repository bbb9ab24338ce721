/*
 * Feeds a WebView's load progress into the progress bar of the activity that owns it. kind picks
 * the activity class that the view's context is cast to, so the WebView must be created with that
 * activity as its context.
 */
package app.compat;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;

public final class ExamWebChromeClient extends WebChromeClient {
    // 0 = ExamActivity, 1 = ExamActivityCbt
    public final int kind;

    public ExamWebChromeClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        showProgress(kind == 0 ? ((ExamActivity) view.getContext()).progressBar : ((ExamActivityCbt) view.getContext()).progressBar, newProgress);
    }

    // the bar follows the page's loading and hides when it is done
    public static void showProgress(ProgressBar bar, int progress) {
        bar.setProgress(progress);
        // For example, progress 40 shows the bar filled to 40, and progress 100 hides it.
        bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
