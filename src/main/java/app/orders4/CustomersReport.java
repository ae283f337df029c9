/*
 * Immutable pair of nullable totals, a sum and a total debt, with value-based equality and
 * hashing.
 */
package app.orders4;

import java.util.Objects;

public final class CustomersReport {
    public final Double sum;
    public final Double totalDebt;

    @Override
    public final String toString() {
        return "GetCustomersReport(sum=" + this.sum + ", totalDebt=" + this.totalDebt + ')';
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; Objects.hashCode maps a null field to 0, so a report
        // with both totals null hashes to 0.
        return ((((( Objects.hashCode(this.sum)) * 31 + Objects.hashCode(this.totalDebt)))));
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomersReport)) {
            return false;
        }
        final CustomersReport customersReport = (CustomersReport) other;
        // areEqual is null-safe, so two reports whose sums are both null compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sum, customersReport.sum)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDebt, customersReport.totalDebt)) {
            return false;
        }
        return true;
    }

    public CustomersReport(final Double sum, final Double totalDebt) {
        this.sum = sum;
        this.totalDebt = totalDebt;
    }
}
