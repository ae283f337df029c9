package app.storage

import android.content.SharedPreferences

/**
 * The key-value store over Android SharedPreferences that the settings readers and writers cast
 * their storage to. Readers read [preferences] directly; writes are applied asynchronously.
 */
class SharedPrefsStorage(@JvmField val preferences: SharedPreferences) {
    /** Writes are applied, not committed (the reset of the kept settings asks). */
    val useCommit = false

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
