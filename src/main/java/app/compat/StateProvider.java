/*
 * Empty marker interface that serves only as a type tag.
 */
package app.compat;

public interface StateProvider {}
