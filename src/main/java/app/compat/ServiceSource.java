/*
 * Empty marker interface; ServiceBundle keeps one as its source.
 */
package app.compat;

public interface ServiceSource {}
