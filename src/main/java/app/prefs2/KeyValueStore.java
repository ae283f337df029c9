/*
 * Reads a long with a fallback and checks a key's presence per version.
 */
package app.prefs2;

public interface KeyValueStore {

    long getLong(String key, long defaultValue);

    boolean contains(long version, String key);

}
