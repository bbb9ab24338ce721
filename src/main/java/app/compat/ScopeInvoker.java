/*
 * Same shape as ScopeFunction, except its single method is named apply.
 */
package app.compat;

public interface ScopeInvoker {
    Object apply(CallScope receiver);
}
