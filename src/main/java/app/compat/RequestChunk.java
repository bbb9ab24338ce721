/*
 * Empty marker interface with no methods to implement.
 */
package app.compat;

public interface RequestChunk {}
