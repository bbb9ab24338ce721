/*
 * Exposes a constant DEFAULT, assigned zero when the class is initialized.
 */
package app.compat;

public abstract class ThreadLocalHolder {

   public static final int DEFAULT;

   static {
      DEFAULT = 0;
      new ThreadLocal<>();
   }
}
