/*
 * Keeps one flag, whose only setter is setListSelectionHidden.
 */
package app.compat;

public class PopupListView {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
