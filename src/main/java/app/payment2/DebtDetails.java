/*
 * Immutable value holder for one debt record: contact text, a USD-conversion flag, debt and
 * payment amounts, an optional reminder time, progress and a RateProvider. The constructor rejects
 * a null name, city or payments before it stores anything. equals, hashCode and toString each walk
 * the ten fields in constructor order, from name through payments. Adding a field therefore means
 * changing all four of these members together.
 */
package app.payment2;

import app.rates.RateProvider;
import kotlinx.datetime.Instant;

public final class DebtDetails {
    public final String city;
    public final boolean isUsdConversionTriggered;
    public final String name;
    public final double paidOut;
    public final String phoneNumber;
    public final RateProvider payments;
    public final double progress;
    public final Instant remindDate;
    public final double totalDebt;
    public final double totalDueAmount;

    /**
     * Only name, city and payments go through kotlin.jvm.internal.Intrinsics.m. phoneNumber and remindDate may be null,
     * and equals, hashCode and toString all allow for that.
     */
    public DebtDetails(String str, String str2, String str3, boolean z, double d, double d2, Instant timestamp, double d3, double d4, RateProvider rateProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "city");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateProvider, "payments");
        this.name = str;
        this.city = str2;
        this.phoneNumber = str3;
        this.isUsdConversionTriggered = z;
        this.totalDebt = d;
        this.paidOut = d2;
        this.remindDate = timestamp;
        this.totalDueAmount = d3;
        this.progress = d4;
        this.payments = rateProvider;
    }

    /**
     * Doubles are compared with Double.compare rather than ==, so two records whose progress is
     * NaN count as equal, while 0.0 and -0.0 differ. This matches Double.hashCode, so equal
     * objects always get equal hashes.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebtDetails)) {
            return false;
        }
        DebtDetails debtDetails = (DebtDetails) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, debtDetails.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.city, debtDetails.city) && kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, debtDetails.phoneNumber) && this.isUsdConversionTriggered == debtDetails.isUsdConversionTriggered && Double.compare(this.totalDebt, debtDetails.totalDebt) == 0 && Double.compare(this.paidOut, debtDetails.paidOut) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.remindDate, debtDetails.remindDate) && Double.compare(this.totalDueAmount, debtDetails.totalDueAmount) == 0 && Double.compare(this.progress, debtDetails.progress) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.payments, debtDetails.payments);
    }

    /**
     * Folds the fields in equals order with the usual multiply-by-31 scheme, adding 0 for a null
     * phoneNumber or remindDate. Example: if name hashes to 1 and city to 2, the starting value is
     * (2 + 1 * 31) * 31 = 1023.
     */
    @Override
    public final int hashCode() {
        int combineHash = (this.city.hashCode() + this.name.hashCode() * 31) * 31;
        String str = this.phoneNumber;
        int hashCode = (combineHash + (str == null ? 0 : str.hashCode())) * 31;
        // The flag adds 1 to the running hash when set and 0 when not, before totalDebt is folded
        // in.
        boolean z = true;
        if (!this.isUsdConversionTriggered) {
            z = false;
        }

        int a = (Double.hashCode(totalDebt) + (hashCode + (z ? 1 : 0)) * 31) * 31;
        int a1 = (Double.hashCode(paidOut) + a) * 31;
        Instant timestamp = this.remindDate;
        int a2 = (Double.hashCode(totalDueAmount) + (a1 + (timestamp == null ? 0 : timestamp.hashCode())) * 31) * 31;
        double d = this.progress;
        return this.payments.hashCode() + (Double.hashCode(d) + a2) * 31;
    }

    /**
     * Output has the form DebtDetails(name=..., city=..., ...), and a null phoneNumber or
     * remindDate prints as the text null.
     */
    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.city;
        String str3 = this.phoneNumber;
        boolean z = this.isUsdConversionTriggered;
        double d = this.totalDebt;
        double d2 = this.paidOut;
        Instant timestamp = this.remindDate;
        double d3 = this.totalDueAmount;
        double d4 = this.progress;
        RateProvider rateProvider = this.payments;
        StringBuilder sb = new StringBuilder("DebtDetails(name=");
        sb.append(str);
        sb.append(", city=");
        sb.append(str2);
        sb.append(", phoneNumber=");
        sb.append(str3);
        sb.append(", isUsdConversionTriggered=");
        sb.append(z);
        sb.append(", totalDebt=");
        sb.append(d);
        sb.append(", paidOut=");
        sb.append(d2);
        sb.append(", remindDate=");
        sb.append(timestamp);
        sb.append(", totalDueAmount=");
        sb.append(d3);
        sb.append(", progress=");
        sb.append(d4);
        sb.append(", payments=");
        sb.append(rateProvider);
        sb.append(")");
        return sb.toString();
    }
}
