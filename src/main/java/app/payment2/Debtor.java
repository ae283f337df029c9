/*
 * Immutable record of a customer who owes money: an id, a name, an optional city and phone, the
 * debt amount, a numeric status and a USD-conversion flag. getStatus turns the stored number into
 * an app.debtors.DebtStatus. equals, hashCode and toString cover all seven fields.
 */
package app.payment2;

import java.util.UUID;

import java.util.Objects;

public final class Debtor {
    public final String city;
    public final UUID customerId;
    public final double debt;
    public final int debtStatus;
    public final String name;
    public final String phoneNumber;
    public final boolean isUsdConversionTriggered;

    /**
     * customerId and name go through kotlin.jvm.internal.Intrinsics.m, while city and phoneNumber may be null.
     */
    public Debtor(UUID uuid, String str, String str2, String str3, double d, int i, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "customerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        // A debtStatus of 0 is refused with a NullPointerException, so any constructed Debtor
        // holds a nonzero number. getStatus still needs that number to lie between 1 and the count
        // of statuses.
        if (i == 0) throw new NullPointerException("Parameter specified as non-null is null: debtStatus");
        this.customerId = uuid;
        this.name = str;
        this.city = str2;
        this.phoneNumber = str3;
        this.debt = d;
        this.debtStatus = i;
        this.isUsdConversionTriggered = z;
    }

    /** The balance's status, of which debtStatus is the number (the ordinal plus one). */
    public final app.debtors.DebtStatus getStatus() {
        // Subtracts one to get the array index, so debtStatus 1 selects the first constant and 2
        // the second. A negative value, or one above the constant count, throws
        // ArrayIndexOutOfBoundsException. values() builds a fresh array on every call.
        return app.debtors.DebtStatus.values()[this.debtStatus - 1];
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Debtor)) {
            return false;
        }
        Debtor debtor = (Debtor) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.customerId, debtor.customerId) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, debtor.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.city, debtor.city) && kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, debtor.phoneNumber) && Double.compare(this.debt, debtor.debt) == 0 && this.debtStatus == debtor.debtStatus && this.isUsdConversionTriggered == debtor.isUsdConversionTriggered;
    }

    /**
     * Folds customerId, name, city, phone, debt and debtStatus with factors of 31, and a null city
     * or phone adds 0 through Objects.hashCode. The flag is added last, as 1 or 0, after the final
     * multiply.
     */
    @Override
    public final int hashCode() {
        int combineHash = (this.name.hashCode() + this.customerId.hashCode() * 31) * 31;

        return ((Integer.hashCode(debtStatus) + (Double.hashCode(debt) + (Objects.hashCode(phoneNumber) + (Objects.hashCode(this.city) + combineHash) * 31) * 31) * 31) * 31) + (isUsdConversionTriggered ? 1 : 0);
    }

    @Override
    public final String toString() {
        UUID uuid = this.customerId;
        String str = this.name;
        String str2 = this.city;
        String str3 = this.phoneNumber;
        double d = this.debt;
        int i = this.debtStatus;
        StringBuilder y = new StringBuilder("Debtor(customerId=");
        y.append(uuid);
        y.append(", name=");
        y.append(str);
        y.append(", city=");
        y.append(str2);
        y.append(", phoneNumber=");
        y.append(str3);
        y.append(", debt=");
        y.append(d);
        y.append(", debtStatus=");
        y.append(i);
        y.append(", isUsdConversionTriggered=");
        y.append(this.isUsdConversionTriggered);
        y.append(")");
        return y.toString();
    }
}
