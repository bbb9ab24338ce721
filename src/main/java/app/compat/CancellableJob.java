/*
 * Job that can be cancelled with a cause and exposes its parent.
 */
package app.compat;

public interface CancellableJob extends Job {

    boolean cancelWithCause(Throwable cause);

    ParentJob getParent();
}
