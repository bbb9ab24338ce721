/*
 * Declares a pool that hands out byte arrays by size and takes them back.
 */
package app.compat;

public interface BufferPool {
    byte[] get(int size);

    void put(byte[] buffer);
}
