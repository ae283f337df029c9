/*
 * Names a preference: keys with equal names are equal and hash alike, so separately built keys
 * find the same map entry. A null name makes hashCode throw.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesKey {

    public final String name;

    public PreferencesKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PreferencesKey &&
                Intrinsics.areEqual(this.name, ((PreferencesKey) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
