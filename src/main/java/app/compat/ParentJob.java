/*
 * A Job subtype that adds no methods of its own.
 */
package app.compat;

public interface ParentJob extends Job {}
