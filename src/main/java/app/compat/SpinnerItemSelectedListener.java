/*
 * Reacts to spinner selections on the owning popup list window: a real selection makes the list's
 * selection highlight visible again.
 */
package app.compat;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow owner;

     public SpinnerItemSelectedListener(PopupListWindow owner) {
        this.owner  = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (position != AdapterView.INVALID_POSITION) {
        	PopupListView popup = owner.dropDownList;
            // The list may not exist yet, so this checks for null first.
            if (popup != null) {
             popup.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
