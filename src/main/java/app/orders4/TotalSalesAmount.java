/*
 * Wraps a single nullable sales total as an immutable value; equality, hash code and printed form
 * depend only on that field.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class TotalSalesAmount {
    public final Double totalSalesAmount;

    public TotalSalesAmount(Double totalSalesAmount) {
        this.totalSalesAmount = totalSalesAmount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TotalSalesAmount)) {
            return false;
        }
        TotalSalesAmount other = (TotalSalesAmount) o;
        // Intrinsics.areEqual counts two null totals as equal.
        if (!Intrinsics.areEqual(totalSalesAmount, other.totalSalesAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double totalSalesAmount = this.totalSalesAmount;
        // A null total hashes to 0, consistent with equals.
        return totalSalesAmount == null ? 0 : totalSalesAmount.hashCode();
    }

    @Override
    public final String toString() {
        return "GetTotalSalesAmount(totalSalesAmount=" + totalSalesAmount + ")";
    }
}
