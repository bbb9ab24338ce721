/*
 * Forwards page-load progress from the browser's WebView to the shared progress display used by
 * the exam screens, drawing on the host activity's progress bar.
 */
package app.compat;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;

public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserActivity host;

    public BrowserChromeClient(BrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        ExamWebChromeClient.showProgress(host.progressBar, newProgress);
    }
}
