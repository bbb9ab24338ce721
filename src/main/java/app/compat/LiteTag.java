/*
 * Marker interface that declares no methods, so implementing it adds no behavior.
 */
package app.compat;

public interface LiteTag {
}
