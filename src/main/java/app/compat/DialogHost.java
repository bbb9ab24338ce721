/*
 * Holds a dialog and leaves the handling of its dismissal to subclasses.
 */
package app.compat;

import android.app.Dialog;

public abstract class DialogHost {
    public Dialog dialog;

    public abstract void onDismiss(Dialog dialog);
}
