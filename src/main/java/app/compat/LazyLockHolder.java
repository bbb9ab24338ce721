/*
 * Holds a lock object, given directly or built from a type code, and returns it from both get and
 * rewindAndGet; the remaining hooks return null, false or nothing.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

/**
 * This holder stores an somewhat arbitrary object.
 */
public class LazyLockHolder implements Rewindable, Provider {

	 public static LazyLockHolder sInstance;
	 public final Object lock;
	
	public LazyLockHolder(Object obj) {
		this.lock  = obj;
	}
	
	public LazyLockHolder(int type) {
		  // Type 4 uses a plain Object and builds a main-looper Handler with a MessageCallback;
		  // other types wrap this holder, picking the wrapper by SDK level.
		  switch (type) {
	      case 4:
	        
	        this.lock = new Object();
	        new Handler(Looper.getMainLooper(), new MessageCallback(5, this));
	        break;
	      default:
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	          lock = new ProviderWrapperApi26(this);
	        } else {
	          lock = new ProviderWrapper(this);
	        }
	      }
	}
	
	public void waitForLock() {
		// Blocks until the monitor is free, then releases it at once.
		synchronized (this.lock) {
			
			return;
		}
	}
	
	@Override
	public void cleanup() {
		// do nothing
	}

	public NodeInfo getFallback(int type) {
		return null;
	}


	public NodeInfo getDispatcher(int type) {

		return null;
	}

	public boolean handleCommand(int command, int type, Bundle bundle) {

		return false;
	}

	@Override
	public Object rewindAndGet() {

		return this.lock;
	}
	
	@Override
	public Object get() {
		return lock;
	}

}
