/*
 * Holds a mutable drop-down PopupListView reference, which stays null until it is assigned.
 */
package app.compat;

public class PopupListWindow {
    public PopupListView dropDownList;
}
