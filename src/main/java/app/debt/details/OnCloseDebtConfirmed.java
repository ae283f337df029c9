/*
 * Event carrying a raw List of payments, compared through the list's own equals, so two events
 * with equal lists in the same order are equal. onEvent answers it by validating the amount and
 * close rate and then launching the repayment job.
 */
package app.debt.details;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnCloseDebtConfirmed implements CalbeBexEvent {
    public final List payments;

    public OnCloseDebtConfirmed(List payments) {
        this.payments = payments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnCloseDebtConfirmed)) return false;
        OnCloseDebtConfirmed onCloseDebtConfirmed = (OnCloseDebtConfirmed) obj;
        if (!Intrinsics.areEqual(payments, onCloseDebtConfirmed.payments)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // payments must be non-null for hashCode.
        return payments.hashCode();
    }

    @Override
    public final String toString() {
        return "OnCloseDebtConfirmed(payments=" + payments + ")";
    }
}
