/*
 * Empty marker interface; LoaderFactory returns one and UrlLoader implements it.
 */
package app.compat;

public interface Loader {}
