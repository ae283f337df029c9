/*
 * Event carrying the chosen MeasureUnit, which must be non-null.
 */
package app.product2;

import app.measure.MeasureUnit;
import kotlin.jvm.internal.Intrinsics;

public final class OnUnitClicked implements ProductEvent {

    public final MeasureUnit unit;

    public OnUnitClicked(MeasureUnit measureunit) {
        Intrinsics.checkNotNullParameter(measureunit, "unit");
        unit = measureunit;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnUnitClicked))
                return false;
            else
            if(unit != ((OnUnitClicked)obj).unit)
                return false;
        return true;
    }

    public final int hashCode() {
        return unit.hashCode();
    }

    public final String toString() {
        return "OnUnitClicked(unit=" + unit + ")";
    }
}
