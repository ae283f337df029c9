/*
 * Carries one DebtPayment. onEvent prefills the amount field and paymentId from it and opens the
 * repayment dialog. Equality delegates to DebtPayment's equals through Intrinsics.areEqual.
 */
package app.debt.details;

import app.payment2.DebtPayment;

import kotlin.jvm.internal.Intrinsics;

public final class OnRepaymentClicked implements CalbeBexEvent {
    public final DebtPayment debt;

    public OnRepaymentClicked(DebtPayment debt) {
        this.debt = debt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof app.debt.details.OnRepaymentClicked)) return false;
        OnRepaymentClicked onRepaymentClicked = (OnRepaymentClicked) obj;
        if (!Intrinsics.areEqual(debt, onRepaymentClicked.debt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return debt.hashCode();
    }

    @Override
    public final String toString() {
        return "OnRepaymentClicked(debt=" + debt + ")";
    }
}
