/*
 * Tracks a dropdown's expanded flag, whether its popup was dismissed, and when that happened in
 * milliseconds.
 */
package app.compat;

public class DropdownController {
    public boolean popupDismissed;
    public boolean expanded;
    public long dismissTimeMillis;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
