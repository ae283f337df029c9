/*
 * Event carrying the per-stack text; two events match when their strings are equal.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnPerStackChanged implements ProductEvent {

    public final String value;

    public OnPerStackChanged(String s) {
        // Null is rejected, so hashCode can call value.hashCode() with no guard.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnPerStackChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnPerStackChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnPerStackChanged(value=").append(value).append(")").toString();
    }
}
