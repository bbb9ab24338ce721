/*
 * A DataTransform that keeps another DataTransform together with the Continuation to complete; it
 * declares no behavior of its own.
 */
package app.compat;

public final class TransformWrapper implements DataTransform {
    public final DataTransform transform;
    public final Continuation completion;

    public TransformWrapper(DataTransform transform, Continuation completion) {
        this.transform = transform;
        this.completion = completion;
    }
}
