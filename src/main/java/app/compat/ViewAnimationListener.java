/*
 * Ends one item-move animation. When it ends, it reports the move finished, drops the holder from
 * the animator's pending moves, and lets the animator check whether all its work is done. When it
 * is cancelled, it resets translation on each axis that moved.
 */
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator itemAnimator;
    public final int dx;
    public final int dy;
    public final ListItemHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public ViewAnimationListener(ListItemAnimator itemAnimator, ListItemHolder holder, int dx, View view, int dy, ViewPropertyAnimator animator) {
   		this.itemAnimator = itemAnimator;
    	this.holder = holder;
        this.dx = dx; 
        this.view = view;
        this.dy = dy; 
        this.animator = animator;
    }

    /**
     * @see AnimatorListenerAdapter#onAnimationStart(Animator)
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * @see AnimatorListenerAdapter#onAnimationEnd(Animator)
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching the listener stops this instance from receiving events from later animations
        // on the same view's animator.
        animator.setListener(null);
        itemAnimator.dispatchMoveFinished(holder);   
        // The holder is removed before the completion check, so the check no longer counts this
        // move as pending.
        itemAnimator.moveAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
		// to back original position
        if (dx != 0) {
            view.setTranslationX(0);
        }
		
        if (dy != 0) {
            view.setTranslationY(0);
        }
    }
}
