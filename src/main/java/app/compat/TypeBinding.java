/*
 * Pairs a class with a BindingFactory, storing both as given without checks.
 */
package app.compat;

public final class TypeBinding {
    public final Class<?> type;
    public final BindingFactory factory;
 
     public TypeBinding(Class<?> type, BindingFactory factory) {
        this.type = type;
        this.factory = factory;
    } 
}
