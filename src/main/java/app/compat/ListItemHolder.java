/*
 * Marker subtype of ListViewHolder that adds no members; the move-animation list and callback take
 * it.
 */
package app.compat;

public interface ListItemHolder extends ListViewHolder {}
