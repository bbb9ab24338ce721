/*
 * Abstract base class with no members, usable only as a common supertype.
 */
package app.compat;

public abstract class BaseHolder {

 }
