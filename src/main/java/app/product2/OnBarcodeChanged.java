/*
 * Event carrying the barcode text; events with the same string are equal and hash alike.
 */
package app.product2;

import kotlin.jvm.internal.Intrinsics;

public final class OnBarcodeChanged implements ProductEvent {

    public final String value;

    public OnBarcodeChanged(String s) {
        // Rejecting null here keeps hashCode's direct value.hashCode() call from ever meeting
        // null.
        Intrinsics.checkNotNullParameter(s, "value");
        value = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnBarcodeChanged))
                return false;
            else
            if(!Intrinsics.areEqual(value, ((OnBarcodeChanged)obj).value))
                return false;
        return true;
    }

    public final int hashCode() {
        return value.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnBarcodeChanged(value=").append(value).append(")").toString();
    }
}
