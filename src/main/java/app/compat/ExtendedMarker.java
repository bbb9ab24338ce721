/*
 * Adds nothing to BaseMarker, so implementing it also implements BaseMarker.
 */
package app.compat;

public interface ExtendedMarker extends BaseMarker {}
