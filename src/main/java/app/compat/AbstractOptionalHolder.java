/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.compat;

public abstract class AbstractOptionalHolder {}
