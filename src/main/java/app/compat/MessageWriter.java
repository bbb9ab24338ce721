/*
 * Empty marker interface with no members to implement.
 */
package app.compat;

public interface MessageWriter {}
