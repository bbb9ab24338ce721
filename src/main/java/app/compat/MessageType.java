/*
 * Empty marker interface; it only tags the types that implement it.
 */
package app.compat;

public interface MessageType {}
