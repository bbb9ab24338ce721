/*
 * Empty marker interface; implementing it requires no methods at all.
 */
package app.compat;

public interface StoreAdapter {}
