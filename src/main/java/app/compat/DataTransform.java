/*
 * Declares an empty interface with no members; it serves only as a type.
 */
package app.compat;

public interface DataTransform {}
