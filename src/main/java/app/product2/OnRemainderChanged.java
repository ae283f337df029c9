/*
 * Event carrying the remainder text; equality and hashing follow that string.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnRemainderChanged implements ProductEvent {

    public final String value;

    public OnRemainderChanged(String s) {
        // Refusing null here is what lets hashCode call value.hashCode() directly.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnRemainderChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnRemainderChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnRemainderChanged(value=").append(value).append(")").toString();
    }
}
