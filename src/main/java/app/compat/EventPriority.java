/*
 * Lists event priorities; DEFAULT is the only value.
 */
package app.compat;

public enum EventPriority {
    DEFAULT
}
