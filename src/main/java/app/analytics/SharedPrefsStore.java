/*
 * Adapts SharedPreferences to KeyValueStore, storing and reading long values under string keys,
 * and rejects a null key before the preferences are touched.
 */
package app.analytics;

import android.content.SharedPreferences;

import app.prefs2.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore implements KeyValueStore {
    public final SharedPreferences prefs;

    public SharedPrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public final boolean contains(long timestamp, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes timestamp under key synchronously through commit and returns whether the write
        // was saved, not whether the key existed.
        return this.prefs.edit().putLong(key, timestamp).commit();
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getLong(key, defaultValue);
    }
}
