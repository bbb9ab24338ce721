/*
 * A process-wide singleton that owns a LifecycleRegistry and turns per-activity resume calls into
 * one process-level ON_RESUME event. A counter tracks resumed activities, and the pendingResume
 * flag decides whether the first resume dispatches the event or only cancels a queued
 * resumeRunnable on the handler.
 */
package app.compat;

import android.os.Handler;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycle implements LifecycleProvider {
   public Handler handler;
   public int startedCount;
   public final PendingResume resumeRunnable;
   public int resumedCount;
   public final PendingStop stopRunnable;
   public boolean stopped = true;
   public boolean pendingResume = true;
   public final LifecycleRegistry registry;
   public static final ProcessLifecycle INSTANCE;

   public final void activityResumed() {
      ++this.resumedCount;
      // Only the first resumed activity acts; later ones just raise the count.
      if(this.resumedCount == 1) {
         if(this.pendingResume) {
            this.registry.handleLifecycleEvent(Event.ON_RESUME);
            this.pendingResume = false;
         } else {
            Handler handler = this.handler;
            // The handler must be set before a resume arrives while no resume is pending.
            Preconditions.checkNotNull(handler);
            handler.removeCallbacks(this.resumeRunnable);
         }
      }

   }

   @Override
   public final LifecycleRegistry getLifecycle() {
      return this.registry;
   }

   static {
      INSTANCE = new ProcessLifecycle();
   }

   public ProcessLifecycle() {
      super();
      this.registry = new LifecycleRegistry(this);
      this.resumeRunnable = new PendingResume(11, this);
      this.stopRunnable = new PendingStop(25, this);
   }
}
