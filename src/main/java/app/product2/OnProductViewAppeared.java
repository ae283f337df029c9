/*
 * Event carrying the last product's MeasureUnit and a barcode, either of which may be null; both
 * take part in equality and hashing.
 */
package app.product2;

import app.measure.MeasureUnit;
import kotlin.jvm.internal.Intrinsics;

public final class OnProductViewAppeared implements ProductEvent {

    public final MeasureUnit lastProductUnit;
    public final String barcode;

    public OnProductViewAppeared(MeasureUnit measureunit, String s) {
        lastProductUnit = measureunit;
        barcode = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnProductViewAppeared))
                return false;
            else
            if(lastProductUnit != ((OnProductViewAppeared)obj).lastProductUnit)
                return false;
            else
            if(!Intrinsics.areEqual(barcode, ((OnProductViewAppeared)obj).barcode))
                return false;
        return true;
    }

    public final int hashCode() {
        MeasureUnit measureunit = lastProductUnit;
        int i;
        if(measureunit == null)
            i = 0;
        else
            i = measureunit.hashCode();
        String s = barcode;
        // Each null field counts as 0; e.g. a null unit with barcode "A" (hash 65) gives 0*31 + 65
        // = 65.
        return i * 31 + (s != null ? s.hashCode() : 0);
    }

    public final String toString() {
        // The printed label is OnViewAppeared, not the class name.
        StringBuilder stringbuilder = (new StringBuilder("OnViewAppeared(lastProductUnit=")).append(lastProductUnit).append(", barcode=");
        return stringbuilder.append(barcode).append(")").toString();
    }
}
