/*
 * Empty interface that only tags implementing types.
 */
package app.compat;

public interface CallbackMarker {

}
