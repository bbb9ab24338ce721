/*
 * Implements MessageParser without adding any members of its own.
 */
package app.compat;

public final class DefaultMessageParser implements MessageParser {}
