/*
 * Responds to the dropdown closing by marking the owner's popup as dismissed, stamping the
 * wall-clock time in milliseconds, and collapsing it.
 */
package app.compat;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController owner;

    public AutoCompleteDismissListener(DropdownController owner) {
    this.owner  = owner;
    }

    @Override
    public void onDismiss() {
    owner.popupDismissed = true;
    owner.dismissTimeMillis = System.currentTimeMillis(); //记录时间点
    owner.setExpanded(false);
    }
 }
