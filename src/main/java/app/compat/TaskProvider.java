/*
 * Empty marker interface with no methods declared on it.
 */
package app.compat;

public interface TaskProvider {}
