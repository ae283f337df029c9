/*
 * Event carrying the model text; equality and hashing follow that string.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnModelChanged implements ProductEvent {

    public final String value;

    public OnModelChanged(String s) {
        // Non-null is enforced here so hashCode can skip a null check.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnModelChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnModelChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnModelChanged(value=").append(value).append(")").toString();
    }
}
