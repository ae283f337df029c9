package app.location;

import android.util.Log;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method logs only when Intrinsics.compare(2, level) is at most 0. The first argument is
 * always 2, and debug, info, warn and error pass 1 to 4. info does no null check on message.
 */
public final class AmplitudeLogger implements Logger {
    public static final AmplitudeLogger instance = new AmplitudeLogger();

    @Override
    public final void info(String message) {
        if (Intrinsics.compare(2, 2) <= 0) {
            Log.i("Amplitude", message);
        }
    }

    @Override
    public final void error(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (Intrinsics.compare(2, 4) <= 0) {
            Log.e("Amplitude", message);
        }
    }

    @Override
    public final void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (Intrinsics.compare(2, 3) <= 0) {
            Log.w("Amplitude", message);
        }
    }

    @Override
    public final void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (Intrinsics.compare(2, 1) <= 0) {
            Log.d("Amplitude", message);
        }
    }
}
