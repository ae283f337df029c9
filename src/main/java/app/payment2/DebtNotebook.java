/*
 * Immutable summary of a debt notebook: totals in market currency and in USD, a debtor count,
 * progress, a paid-out percentage and a RateProvider named debtors. equals, hashCode and toString
 * all follow the field order totalDebtInMarketCurrency, totalDebtInUsd, numberOfDebtors, progress,
 * percentagePaidOut, debtors.
 */
package app.payment2;

import app.rates.RateProvider;

public final class DebtNotebook {
    public final RateProvider debtors;
    public final long numberOfDebtors;
    public final double percentagePaidOut;
    public final double progress;
    public final double totalDebtInMarketCurrency;
    public final double totalDebtInUsd;

    /**
     * Arguments arrive in field order: d is the market-currency total and d2 the USD total.
     * Because both are double, swapping them still compiles without any error.
     */
    public DebtNotebook(double d, double d2, long j, double d3, double d4, RateProvider rateProvider) {
        // Only debtors goes through kotlin.jvm.internal.Intrinsics.m. The numbers accept any value, including negatives
        // and NaN.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateProvider, "debtors");
        this.totalDebtInMarketCurrency = d;
        this.totalDebtInUsd = d2;
        this.numberOfDebtors = j;
        this.progress = d3;
        this.percentagePaidOut = d4;
        this.debtors = rateProvider;
    }

    /**
     * Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, while the
     * long count uses plain ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebtNotebook)) {
            return false;
        }
        DebtNotebook debtNotebook = (DebtNotebook) other;
        return Double.compare(this.totalDebtInMarketCurrency, debtNotebook.totalDebtInMarketCurrency) == 0 && Double.compare(this.totalDebtInUsd, debtNotebook.totalDebtInUsd) == 0 && this.numberOfDebtors == debtNotebook.numberOfDebtors && Double.compare(this.progress, debtNotebook.progress) == 0 && Double.compare(this.percentagePaidOut, debtNotebook.percentagePaidOut) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.debtors, debtNotebook.debtors);
    }

    /**
     * Long.hashCode folds the count to an int as (int)(v ^ (v >>> 32)), so a count of 5
     * contributes 5 because its high half is zero. debtors is dereferenced directly, which the
     * constructor's null check permits.
     */
    @Override
    public final int hashCode() {
        int hashCode = Double.hashCode(this.totalDebtInMarketCurrency) * 31;

        int a = (Double.hashCode(totalDebtInUsd) + hashCode) * 31;
        int c = (Long.hashCode(numberOfDebtors) + a) * 31;
        return this.debtors.hashCode() + (Double.hashCode(percentagePaidOut) + (Double.hashCode(progress) + c) * 31) * 31;
    }

    @Override
    public final String toString() {
        double d = this.totalDebtInMarketCurrency;
        double d2 = this.totalDebtInUsd;
        long j = this.numberOfDebtors;
        double d3 = this.progress;
        double d4 = this.percentagePaidOut;
        RateProvider rateProvider = this.debtors;
        StringBuilder sm = new StringBuilder("DebtNotebook(totalDebtInMarketCurrency=");
        sm.append(d);
        sm.append(", totalDebtInUsd=");
        sm.append(d2);
        sm.append(", numberOfDebtors=");
        sm.append(j);
        sm.append(", progress=");
        sm.append(d3);
        sm.append(", percentagePaidOut=");
        sm.append(d4);
        sm.append(", debtors=");
        sm.append(rateProvider);
        sm.append(")");
        return sm.toString();
    }
}
