/*
 * Map-backed Preferences whose entries are read by key and written through set, with an
 * AtomicBoolean flag checked by assertMutable. Equality and hash come from the map alone, so two
 * instances with the same entries are equal whatever their flags.
 */
package app.prefs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import collections.CollectionOps;

import app.compose.lambdas.ComposeLambdas;

import intrinsics.Intrinsics;

public final class MutablePreferences extends Preferences {

    public final Map preferences;

    public final AtomicBoolean mutable;

    public MutablePreferences(boolean mutable) {
        // The default LinkedHashMap keeps insertion order, which is the order toString prints
        // entries in.
        this(mutable, new LinkedHashMap());
    }

    @Override
    public final Object get(PreferencesKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.get(key);
    }

    public final void assertMutable() {
        if (!(!this.mutable.get())) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final void set(PreferencesKey key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        assertMutable();
        // A null value removes the key instead of storing null, so get then returns null, just as
        // for a key never set.
        if (value == null) {
            assertMutable();
            this.preferences.remove(key);
        } else {
            if (value instanceof Set) {
                // Set values are stored as an unmodifiable set, so trying to change the set that
                // get returns throws UnsupportedOperationException.
                value = Collections.unmodifiableSet(CollectionOps.toSet((Iterable) value));
                Intrinsics.checkNotNullExpressionValue(value, "unmodifiableSet(value.toSet())");
            }
            this.preferences.put(key, value);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MutablePreferences && Intrinsics.areEqual(this.preferences, ((MutablePreferences) o).preferences);
    }

    @Override
    public final int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public final String toString() {
        // Prints entries separated by a comma and newline, inside braces on their own lines, each
        // one formatted by entryFormatter.
        return CollectionOps.joinToString(
                this.preferences.entrySet(), ",\n", "{\n", "\n}", ComposeLambdas.entryFormatter, 24
        );
    }

    public MutablePreferences(boolean mutable, Map preferencesMap) {
        super();
        Intrinsics.checkNotNullParameter(preferencesMap, "preferencesMap");
        this.preferences = preferencesMap;
        this.mutable = new AtomicBoolean(mutable);
    }
}
