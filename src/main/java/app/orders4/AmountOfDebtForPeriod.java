/*
 * Wraps one nullable debt amount as an immutable value whose equality, hash code and printed form
 * all depend only on that amount.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class AmountOfDebtForPeriod {
    public final Double amountOfDebt;

    public AmountOfDebtForPeriod(Double amountOfDebt) {
        this.amountOfDebt = amountOfDebt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountOfDebtForPeriod)) {
            return false;
        }
        AmountOfDebtForPeriod other = (AmountOfDebtForPeriod) o;
        // Intrinsics.areEqual counts two null amounts as equal, so two results that both lack an
        // amount compare equal.
        if (!Intrinsics.areEqual(amountOfDebt, other.amountOfDebt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double amountOfDebt = this.amountOfDebt;
        return amountOfDebt == null ? 0 : amountOfDebt.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label begins with GetAmountOfDebtForPeriod rather than the class name, so
        // log searches must use that prefix.
        return "GetAmountOfDebtForPeriod(amountOfDebt=" + amountOfDebt + ")";
    }
}
