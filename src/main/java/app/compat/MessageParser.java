/*
 * Empty marker interface, declaring no methods of its own.
 */
package app.compat;

public interface MessageParser {}
