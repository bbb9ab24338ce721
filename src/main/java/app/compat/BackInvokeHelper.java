/*
 * Wraps the platform back-invocation API for a shared singleton. createCallback adapts an Action
 * into an OnBackInvokedCallback. The register and unregister methods cast their Object arguments
 * to the dispatcher and callback types, so a mismatched argument fails with ClassCastException. A
 * callback should be unregistered from the same dispatcher it was registered with.
 */
package app.compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Helper for registering and unregistering OnBackInvokedCallback instances.
 */
public final class BackInvokeHelper {
  
	public static final BackInvokeHelper INSTANCE = new BackInvokeHelper();

  public final OnBackInvokedCallback createCallback(Action onBackInvoked) {
	  Preconditions.checkNotNullParameter(onBackInvoked, "onBackInvoked");
	    // The lambda holds the Action and runs it on each back event.
	    return () -> { onBackInvoked.invoke(); };
  }

  public final void registerCallback(Object dispatcher, int priority, Object callback) {
	  Preconditions.checkNotNullParameter(dispatcher, "dispatcher");
	  Preconditions.checkNotNullParameter(callback, "callback");
    ((OnBackInvokedDispatcher) dispatcher)
        .registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
  }

  public final void unregisterCallback(Object dispatcher, Object callback) {
	  Preconditions.checkNotNullParameter(dispatcher, "dispatcher");
	  Preconditions.checkNotNullParameter(callback, "callback");
    ((OnBackInvokedDispatcher) dispatcher)
        .unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
  }
}
