/*
 * LinearSmoothScroller whose time per pixel is 50 ms per inch divided by the screen's densityDpi.
 * It returns -1, the library's snap-to-start value, for both horizontal and vertical snapping, so
 * the target item settles at the start edge.
 */
package app.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class SlowSmoothScroller extends LinearSmoothScroller {
   public final float millisPerInch;

   public SlowSmoothScroller(Context context) {
      super(context);
      this.millisPerInch = 50.0F;
   }

   @Override
   public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
      // For example, at 400 dpi the speed is 50 / 400 = 0.125 ms per pixel. Denser screens give a
      // smaller per-pixel time, so travel per inch takes the same time.
      return this.millisPerInch / (float)displayMetrics.densityDpi;
   }

   @Override
   public int getHorizontalSnapPreference() {
      return -1;
   }

   @Override
   public int getVerticalSnapPreference() {
      return -1;
   }
}
