/*
 * Declares an empty base interface for event transport factories, with no methods.
 */
package app.compat;

public interface EventTransportFactory {}
