/*
 * Read-only access to values by PreferencesKey, implemented by MutablePreferences.
 */
package app.prefs;

public abstract class Preferences {

    public abstract Object get(PreferencesKey key);
}
