/*
 * Watches frames whose format is -1 and, when five of them arrive within five seconds, logs a
 * warning through Log.w. A per-instance queue of recent arrival times forms the sliding window,
 * and lastWarningTime throttles repeats.
 */
package app.vision.internal;

import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.v_2;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import image.InputFrame;
import app.util.SharedUtils;

public final class FrameFormatChecker {
   public static final v_2 logger = new v_2("StreamingFormatChecker", "");
   /**
    * Arrival times in elapsedRealtime milliseconds, oldest first, trimmed to the last five.
    */
   public final LinkedList frameTimestamps = new LinkedList();
   /**
    * -1 means no warning has been logged yet, which lets the first qualifying window warn at once.
    */
   public long lastWarningTime = -1L;

   // Warns at most every 5 seconds when 5 bitmap frames arrive within 5 seconds.
   public final void checkFrame(InputFrame frame) {
      if (frame.format != -1) {
         return;
      }

      long frameTime = SystemClock.elapsedRealtime();
      LinkedList timestamps = this.frameTimestamps;
      timestamps.add(frameTime);

      if (timestamps.size() > 5) {
         timestamps.removeFirst();
      }

      if (timestamps.size() == 5) {
         Long oldest = (Long) timestamps.peekFirst();
         SharedUtils.requireNonNull(oldest);
         long oldestTime = oldest;

         // Example with one frame per second: times 0 to 4000 span 4000 < 5000, so the frame at
         // 4000 warns; at 5000 the warning is suppressed since only 1000 ms passed; at 9000 it
         // warns again since 9000 - 4000 = 5000.
         if (frameTime - oldestTime < 5000L) {
            long lastWarning = this.lastWarningTime;
            if (lastWarning == -1L || frameTime - lastWarning >= TimeUnit.SECONDS.toMillis(5)) {
               this.lastWarningTime = frameTime;
               v_2 logger = FrameFormatChecker.logger;
               if (logger.a(5)) {
                  Log.w(
                      "StreamingFormatChecker",
                      logger.b(
                          "ML Kit has detected that you seem to pass camera frames to the"
                              + " detector as a Bitmap object. This is inefficient. Please use"
                              + " YUV_420_888 format for camera2 API or NV21 format for (legacy)"
                              + " camera API and directly pass down the byte array to ML Kit."));
               }
            }
         }
      }
   }
}
