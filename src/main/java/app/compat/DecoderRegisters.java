/*
 * Declares an empty interface with no methods, serving only as a type.
 */
package app.compat;

public interface DecoderRegisters {}
