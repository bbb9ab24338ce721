/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package app.compat;

public interface Job {}
