/*
 * Enum with no constants, so null is its only possible value.
 */
package app.compat;

public enum RequestKey {}
