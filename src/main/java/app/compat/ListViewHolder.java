/*
 * Empty marker interface with no methods; it serves only as a type.
 */
package app.compat;

public interface ListViewHolder {}
