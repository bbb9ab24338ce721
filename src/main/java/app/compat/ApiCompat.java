/*
 * Static wrappers that each forward to a single newer Android framework call: the ad-services
 * extension version, window-insets animation objects and historical process exit reasons.
 */
package app.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class ApiCompat {

   public static int getSdkExtensionVersion() {
      return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
   }

   public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
      return new WindowInsetsAnimation.Bounds(lower, upper);
   }

   public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static List getHistoricalExitReasons(ActivityManager activityManager) {
      // A null package means the caller's own package, pid 0 matches every process, and a limit of
      // 0 returns all records.
      return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
   }

   public static void noOp() {
   }
}
