/*
 * Empty marker interface with no methods of its own.
 */
package app.compat;

public interface SessionEvent {}
