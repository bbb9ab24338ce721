/*
 * A single animator listener whose behavior is chosen by kind, with owner and payload cast to
 * different types for each kind. Kind 0 resets a ripple layout when its animation ends. Kind 1
 * keeps lists of running animators. Any other kind forces a session's animation to completion and
 * signals its view.
 */
package app.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;

public final class AnimatorDispatcher extends AnimatorListenerAdapter {

   /**
    * This constructor always sets kind 2, so the listener takes the default branches.
    */
   public AnimatorDispatcher(RippleSession session, View view) {
      this.kind = 2;
      this.payload = session;
      this.owner = view;
   }

   public AnimatorDispatcher(Object owner, int kind, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch(this.kind) {
      case 0:
         MaterialRippleLayout layout = (MaterialRippleLayout)this.owner;
         if(!layout.ripplePersistent) {
            layout.setRadius(0.0F);
            layout.setRippleAlpha(layout.rippleAlpha);
         }

         Runnable runnable = (Runnable)this.payload;
         // The runnable may be null. It runs only when the layout delays clicks until the ripple
         // finishes.
         if(runnable != null && layout.rippleDelayClick) {
            runnable.run();
         }

         layout.childView.setPressed(false);
         break;
      case 1:
         ((AnimatorList)this.payload).remove(animation);
         ((AnimatorHolder)this.owner).currentAnimators.remove(animation);
         break;
      default:
         ((RippleSession)this.payload).animation.setFraction(1.0F);
         ViewHelper.dispatchAnimationEnd((View)this.owner);
      }

   }

   @Override
   public void onAnimationStart(Animator animation) {
      switch(this.kind) {
      case 1:
         ((AnimatorHolder)this.owner).currentAnimators.add(animation);
         break;
      default:
         super.onAnimationStart(animation);
      }

   }

   public final int kind;
   public final Object owner;
   public final Object payload;
}
