/*
 * Declares a marker annotation with no elements and default retention.
 */
package app.compat;

public @interface TrackedAnnotation {
}
