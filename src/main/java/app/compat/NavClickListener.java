/*
 * Click listener for the browser screen. Its kind number, fixed at construction, picks the one
 * action that each click runs on the host's WebView or activity. The actions read the host's url
 * field and the rel_url_error view.
 */
package app.compat;

import android.view.View;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;
import com.dalsavo.smkputrabangsabontang.R;

// BrowserActivity's buttons: 0 home, 1 error, 2 forward, 3 back, 4 refresh, 5 exit
public final class NavClickListener implements View.OnClickListener {
    public final BrowserActivity host;
    public final int kind;

    public NavClickListener(BrowserActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                host.webView.loadUrl(host.url.startsWith("http") ? host.url : "https://" + host.url);
                return;
            case 1:
                // The error panel is hidden before the reload so the page can show again if it
                // loads.
                host.findViewById(R.id.rel_url_error).setVisibility(View.GONE);
                host.webView.reload();
                return;
            case 2:
                if (host.webView.canGoForward()) host.webView.goForward();
                return;
            case 3:
                if (host.webView.canGoBack()) host.webView.goBack();
                return;
            case 4:
                host.webView.reload();
                return;
            // Any kind outside 0 to 4, not only 5, closes the activity.
            default:
                host.finish();
        }
    }
}
