package app.compat;

public interface Continuation<T> {

    ContinuationContext getContext();

    /**
     * Resumes the coroutine with the given result.
     */
    void resumeWith(Object result);
}
