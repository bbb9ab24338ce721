/*
 * Pairs an old and a new ListViewHolder for one change, both fixed at construction.
 */
package app.compat;

public final class ChangeInfo {
    public final ListViewHolder oldHolder;
    public final ListViewHolder newHolder;

    public ChangeInfo(ListViewHolder oldHolder, ListViewHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
