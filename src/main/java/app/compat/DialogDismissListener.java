/*
 * Relays dismiss callbacks to the host, handing it the host's stored dialog instead of the
 * interface argument.
 */
package app.compat;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 将对话框的 onDismiss 回调转发给宿主。
 */

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	
    public final DialogHost host;

    public DialogDismissListener(DialogHost host) {
    	this.host = host;
    }
    
    @Override
    public  void onDismiss(DialogInterface dialog) {
        Dialog hostDialog = host.dialog;
        // A null host dialog means nothing is forwarded.
        if (hostDialog != null) {
            host.onDismiss(hostDialog);
        }
    }
}
