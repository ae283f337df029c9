/*
 * Pairs two nullable repayment totals, one in market currency and one in USD, as an immutable
 * value. Both fields take part in equality, the hash code and the printed form.
 */
package app.orders4;

import kotlin.jvm.internal.Intrinsics;

public final class TotalRepayments {
    public final Double totalRepaymentsInMarketCurrency;
    public final Double totalRepaymentsInUSD;

    public TotalRepayments(Double totalRepaymentsInMarketCurrency, Double totalRepaymentsInUSD) {
        this.totalRepaymentsInMarketCurrency = totalRepaymentsInMarketCurrency;
        this.totalRepaymentsInUSD = totalRepaymentsInUSD;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TotalRepayments)) {
            return false;
        }
        TotalRepayments other = (TotalRepayments) o;
        Double totalRepaymentsInMarketCurrency = other.totalRepaymentsInMarketCurrency;
        // Market currency is compared first; a mismatch there returns false without checking USD.
        if (!Intrinsics.areEqual(this.totalRepaymentsInMarketCurrency, totalRepaymentsInMarketCurrency)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalRepaymentsInUSD, other.totalRepaymentsInUSD)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double totalRepaymentsInMarketCurrency = this.totalRepaymentsInMarketCurrency;
        // The hash is 31 × hash(market) + hash(USD), with null counting as 0, so two null totals
        // hash to 0. Swapping the two values usually changes the hash.
        int result = (totalRepaymentsInMarketCurrency == null ? 0 : totalRepaymentsInMarketCurrency.hashCode()) * 31;
        Double totalRepaymentsInUSD = this.totalRepaymentsInUSD;
        return result + (totalRepaymentsInUSD != null ? totalRepaymentsInUSD.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label says GetTotalRepayments and prints both fields, null included.
        return "GetTotalRepayments(totalRepaymentsInMarketCurrency=" + totalRepaymentsInMarketCurrency + ", totalRepaymentsInUSD=" + totalRepaymentsInUSD + ")";
    }
}
