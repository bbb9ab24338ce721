/*
 * Single-method callback that receives one result value as an Object.
 */
package app.compat;

public interface ResultCallback {
    void onResult(Object value);
}
