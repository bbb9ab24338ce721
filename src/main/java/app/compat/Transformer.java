/*
 * Subclasses turn a Source into a Result, with the Context2 given at construction available to
 * them.
 */
package app.compat;

public abstract class Transformer {
    public final Context2 context;

    public Transformer(Context2 context) {
        this.context = context;
    }

    public abstract Result wrap(Source source);
}
