/*
 * Pairs an int kind with a Wrapper value; Transformer.wrap returns one.
 */
package app.compat;

public final class Result {
    public final int kind;
    public final Wrapper value;

    public Result(int kind, Wrapper value) {
        this.kind = kind;
        this.value = value;
    }
}
