/*
 * Wraps a single nullable purchase total as an immutable value whose equality, hash code and
 * printed form all rest on that one field.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class TotalPurchaseAmount {
    public final Double totalPurchaseAmount;

    public TotalPurchaseAmount(Double totalPurchaseAmount) {
        this.totalPurchaseAmount = totalPurchaseAmount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TotalPurchaseAmount)) {
            return false;
        }
        TotalPurchaseAmount other = (TotalPurchaseAmount) o;
        // Intrinsics.areEqual counts two null totals as equal and otherwise defers to
        // Double.equals.
        if (!Intrinsics.areEqual(totalPurchaseAmount, other.totalPurchaseAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double totalPurchaseAmount = this.totalPurchaseAmount;
        // A null total hashes to 0, matching the null-equals-null rule in equals.
        return totalPurchaseAmount == null ? 0 : totalPurchaseAmount.hashCode();
    }

    @Override
    public final String toString() {
        return "GetTotalPurchaseAmount(totalPurchaseAmount=" + totalPurchaseAmount + ")";
    }
}
