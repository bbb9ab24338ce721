/*
 * Declares a marker interface with no members, usable only as a type.
 */
package app.compat;

public interface BaseMarker {}
