/*
 * Builds a Loader from a Wrapper in a single call.
 */
package app.compat;

public interface LoaderFactory {
    Loader build(Wrapper wrapper);
}
