/*
 * Listener for one side of an item change animation run by ListItemAnimator: mode 0 tracks the
 * ChangeInfo's old holder, and any other mode tracks the new one. When the animation ends, it
 * detaches itself and restores the view's alpha and translation. It then reports that holder as
 * finished and removes it from the animator's pending change animations.
 */
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class DefaultItemAnimatorListener extends AnimatorListenerAdapter {
    /**
     * A value of 0 selects holder.oldHolder; every other value selects holder.newHolder, in both
     * callbacks.
     */
    public final int mode;
    public final ListItemAnimator itemAnimator;
    public final ChangeInfo holder;
    public final ViewPropertyAnimator viewPropertyAnimator;
    public final View itemView;

    public DefaultItemAnimatorListener(ListItemAnimator itemAnimator, ChangeInfo holder, ViewPropertyAnimator viewPropertyAnimator, View itemView, int mode) {
        super();
        this.mode = mode;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.viewPropertyAnimator = viewPropertyAnimator;
        this.itemView = itemView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            default: {
                // Clearing the listener first stops this callback from firing again if the
                // ViewPropertyAnimator is reused. Resetting alpha and translation lets a recycled
                // view show normally. Removal from changeAnimations comes before
                // dispatchFinishedWhenDone, so that call sees this holder already gone.
                this.viewPropertyAnimator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.itemAnimator.dispatchAnimationFinished(this.holder.newHolder);
                this.itemAnimator.changeAnimations.remove(this.holder.newHolder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
            }
            case 0: {
                this.viewPropertyAnimator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.itemView.setTranslationX(0.0f);
                this.itemView.setTranslationY(0.0f);
                this.itemAnimator.dispatchAnimationFinished(this.holder.oldHolder);
                this.itemAnimator.changeAnimations.remove(this.holder.oldHolder);
                this.itemAnimator.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only reads the holder that matches the mode; no state changes here.
        switch (this.mode) {
            default: {
                ListViewHolder newHolder = this.holder.newHolder;
                this.itemAnimator.getClass();
                return;
            }
            case 0: 
        }
        ListViewHolder oldHolder = this.holder.oldHolder;
        this.itemAnimator.getClass();
    }
}
