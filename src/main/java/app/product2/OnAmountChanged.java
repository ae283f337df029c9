/*
 * Event carrying the amount text as a string; two events are equal when the strings match.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnAmountChanged implements ProductEvent {

    public final String value;

    public OnAmountChanged(String s) {
        // Null is rejected here, which is why hashCode can call value.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnAmountChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnAmountChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnAmountChanged(value=").append(value).append(")").toString();
    }
}
