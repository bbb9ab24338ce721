/*
 * Abstract animator base that keeps pending change and move animations in two public lists. It
 * fires the all-done callback only once both lists are empty; subclasses supply both callbacks.
 */
package app.compat;

import java.util.ArrayList;
import java.util.List;

public abstract class ListItemAnimator {
    public final List<ListViewHolder> changeAnimations = new ArrayList<>();
    public final List<ListItemHolder> moveAnimations = new ArrayList<>();

    public abstract void dispatchAnimationFinished(ListViewHolder holder);

    public abstract void dispatchAnimationsFinished();

    public final void dispatchMoveFinished(ListItemHolder holder) {
        dispatchAnimationFinished(holder);
    }

    public final void dispatchFinishedWhenDone() {
        // Nothing here removes entries, so callers must empty both lists first or the all-done
        // callback never fires.
        if (changeAnimations.isEmpty() && moveAnimations.isEmpty()) {
            dispatchAnimationsFinished();
        }
    }
}
