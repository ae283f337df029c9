package app.location;

import android.util.Log;

import app.levels.LogLevels;
import app.log.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method logs only when LogLevels.compare(2, level) is at most 0. The first argument is
 * always 2, and debug, info, warn and error pass 1 to 4. info does no null check on message.
 */
public final class AmplitudeLogger implements Logger2 {
    public static final AmplitudeLogger instance = new AmplitudeLogger();

    @Override
    public final void info(String message) {
        if (LogLevels.compare(2, 2) <= 0) {
            Log.i("Amplitude", message);
        }
    }

    @Override
    public final void error(String message) {
        Intrinsics.m(message, "message");
        if (LogLevels.compare(2, 4) <= 0) {
            Log.e("Amplitude", message);
        }
    }

    @Override
    public final void warn(String message) {
        Intrinsics.m(message, "message");
        if (LogLevels.compare(2, 3) <= 0) {
            Log.w("Amplitude", message);
        }
    }

    @Override
    public final void debug(String message) {
        Intrinsics.m(message, "message");
        if (LogLevels.compare(2, 1) <= 0) {
            Log.d("Amplitude", message);
        }
    }
}
