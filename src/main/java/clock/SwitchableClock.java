/*
 * Returns the current time in milliseconds from one of two sources, chosen once by the integer
 * passed at construction.
 */
package clock;

import android.os.SystemClock;

public final class SwitchableClock implements Clock2 {
    public final int clockType;

    public SwitchableClock(int clockType) {
        this.clockType = clockType;
    }

    public final long currentTime() {
        // Type 0 reads elapsedRealtime, which counts from boot, and every other value falls
        // through to the wall clock from currentTimeMillis.
        switch (this.clockType) {
            case 0: {
                return SystemClock.elapsedRealtime();
            }
        }
        return System.currentTimeMillis();
    }
}
