/*
 * Value wrapping the list of slices a pie chart draws. Equality and hash defer to the list, so
 * slice order and each slice's equals decide the result.
 */
package app.ui.fade;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public final class PieChartData {
    public final List slices;

    public PieChartData(List list) {
        // The list is stored as passed with no null check. hashCode calls slices.hashCode(), so
        // callers need to pass a non-null list.
        this.slices = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PieChartData)) {
            return false;
        }
        return Intrinsics.areEqual(this.slices, ((PieChartData) obj).slices);
    }

    @Override
    public final int hashCode() {
        return this.slices.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PieChartData(slices=").append(this.slices).append(')').toString();
    }
}
