package events;

import android.content.Context;

import com.amplitude.android.utilities.AndroidStorage;
import com.amplitude.common.android.LogcatLogger;
import com.amplitude.core.utilities.Diagnostics;

/**
 * Where the analytics session is kept between launches: Amplitude's own Android storage of the
 * default instance (the app's shared preferences), which holds the previous session's id and the
 * last event's time and id.
 */
public final class SessionStorage {

    public final AndroidStorage storage;

    public SessionStorage(Context context) {
        this.storage = new AndroidStorage(context, "$default_instance", new LogcatLogger(), null, new Diagnostics());
    }
}
