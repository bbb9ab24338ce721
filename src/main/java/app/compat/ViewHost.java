/*
 * Holds one Controller, a single-method interface with update, set at construction.
 */
package app.compat;

public final class ViewHost {
    public final Controller controller;

    public ViewHost(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void update();
    }
}
