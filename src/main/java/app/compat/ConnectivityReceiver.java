/*
 * Reacts to connectivity broadcasts by updating the offline layout, the network-type icon and the
 * WebView of the screen that registered the receiver, chosen by kind. Each case casts the host and
 * passes its three views to update, which asks ConnectivityManager for the active network. With no
 * connected network, the icon is cleared and the offline layout is shown. With a connection, the
 * icon shows Wi-Fi or mobile, and the page reloads only if the offline layout was visible, so
 * repeated online broadcasts do not reload it again.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalsavo.smkputrabangsabontang.BrowserActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivity;
import com.dalsavo.smkputrabangsabontang.ExamActivityCbt;
import com.dalsavo.smkputrabangsabontang.R;

public final class ConnectivityReceiver extends BroadcastReceiver {
    // 1 = BrowserActivity, 2 = ExamActivity, 3 = ExamActivityCbt
    public final int kind;
    public final BaseActivity host;

    public ConnectivityReceiver(int kind, BaseActivity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1: {
                BrowserActivity browser = (BrowserActivity) host;
                update(context, browser.offlineLayout, browser.networkTypeIcon, browser.webView);
                return;
            }
            case 2: {
                ExamActivity exam = (ExamActivity) host;
                update(context, exam.offlineLayout, exam.networkTypeIcon, exam.webView);
                return;
            }
            // Any kind other than 1 and 2, including 3, casts the host to ExamActivityCbt.
            default: {
                ExamActivityCbt exam = (ExamActivityCbt) host;
                update(context, exam.offlineLayout, exam.networkTypeIcon, exam.webView);
            }
        }
    }

    // offline: the offline layout shows; back online: it hides and the page reloads
    private static void update(Context context, View offlineLayout, ImageView networkTypeIcon, WebView webView) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            networkTypeIcon.setImageDrawable(null);
            offlineLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Every connected type that is not Wi-Fi, such as Ethernet, gets the mobile icon.
        networkTypeIcon.setImageResource(network.getType() == ConnectivityManager.TYPE_WIFI ? R.drawable.ic_wifi : R.drawable.ic_mobile);
        // Checking visibility first ties the reload to a real change from offline to online.
        if (offlineLayout.getVisibility() == View.VISIBLE) {
            offlineLayout.setVisibility(View.GONE);
            webView.reload();
        }
    }
}
