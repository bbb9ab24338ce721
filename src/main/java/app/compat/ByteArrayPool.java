/*
 * Narrows BufferPool to a byte-array pool type without adding any methods.
 */
package app.compat;

public interface ByteArrayPool extends BufferPool {}
