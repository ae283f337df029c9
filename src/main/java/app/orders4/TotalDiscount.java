/*
 * Wraps a single nullable total discount as an immutable value; equality, hash code and printed
 * form depend only on that one field.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class TotalDiscount {
    public final Double totalDiscount;

    public TotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TotalDiscount)) {
            return false;
        }
        TotalDiscount other = (TotalDiscount) o;
        // Intrinsics.areEqual counts two null totals as equal, so two empty results compare equal.
        if (!Intrinsics.areEqual(totalDiscount, other.totalDiscount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double totalDiscount = this.totalDiscount;
        return totalDiscount == null ? 0 : totalDiscount.hashCode();
    }

    @Override
    public final String toString() {
        // The label says GetTotalDiscount, not the class name.
        return "GetTotalDiscount(totalDiscount=" + totalDiscount + ")";
    }
}
