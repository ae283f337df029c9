/*
 * Event carrying the price text; events with the same string are equal.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnPriceChanged implements ProductEvent {

    public final String value;

    public OnPriceChanged(String s) {
        // Non-null is checked up front so hashCode can use value directly.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnPriceChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnPriceChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnPriceChanged(value=").append(value).append(")").toString();
    }
}
