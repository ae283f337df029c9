/*
 * Immutable record of a single debt payment: its amount, PaymentType, optional rate, photo text,
 * ids, date and a recalculation flag. equals, hashCode and toString all use the order paymentId,
 * orderId, date, amount, rate, photo, isRecalculated, type. In all three, a null reference equals
 * another null, hashes as 0 and prints as null.
 */
package app.payment2;

import kotlinx.datetime.Instant;

import java.util.UUID;

public final class DebtPayment {
    public final double amount;
    public final Instant date;
    public final boolean isRecalculated;
    public final UUID orderId;
    public final UUID paymentId;
    public final String photo;
    public final Double rate;
    public final PaymentType type;

    /**
     * Parameters do not follow the field order; they run amount, type, rate, photo, paymentId,
     * orderId, date, isRecalculated. paymentId and orderId are both UUID, so passing them swapped
     * compiles without complaint.
     */
    public DebtPayment(double d, PaymentType uiState, Double d2, String str, UUID uuid, UUID uuid2, Instant timestamp, boolean z) {
        // Only type goes through kotlin.jvm.internal.Intrinsics.m. paymentId, orderId, date, rate and photo may be null,
        // and equals, hashCode and toString allow for that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "type");
        this.paymentId = uuid;
        this.orderId = uuid2;
        this.date = timestamp;
        this.amount = d;
        this.rate = d2;
        this.photo = str;
        this.isRecalculated = z;
        this.type = uiState;
    }

    /**
     * A payment equals another only when all eight fields match, and because amount goes through
     * Double.compare, NaN amounts match each other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebtPayment)) {
            return false;
        }
        DebtPayment debtPayment = (DebtPayment) other;
        // type is compared by identity. rate is a boxed Double and goes through kotlin.jvm.internal.Intrinsics.f rather
        // than Double.compare.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.paymentId, debtPayment.paymentId) && kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, debtPayment.orderId) && kotlin.jvm.internal.Intrinsics.areEqual(this.date, debtPayment.date) && Double.compare(this.amount, debtPayment.amount) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.rate, debtPayment.rate) && kotlin.jvm.internal.Intrinsics.areEqual(this.photo, debtPayment.photo) && this.isRecalculated == debtPayment.isRecalculated && this.type == debtPayment.type;
    }

    /**
     * Each nullable field adds 0 when absent and isRecalculated adds 1 or 0. The hash of type is
     * added last, with no further multiply by 31.
     */
    @Override
    public final int hashCode() {
        UUID uuid = this.paymentId;
        int hashCode = (uuid == null ? 0 : uuid.hashCode()) * 31;
        UUID uuid2 = this.orderId;
        int hashCode2 = (hashCode + (uuid2 == null ? 0 : uuid2.hashCode())) * 31;
        Instant timestamp = this.date;
        int a = (Double.hashCode(amount) + (hashCode2 + (timestamp == null ? 0 : timestamp.hashCode())) * 31) * 31;
        Double d = this.rate;
        int hashCode3 = (a + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.photo;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = this.isRecalculated;
        int i = z ? 1 : 0;
        return this.type.hashCode() + ((hashCode4 + i) * 31);
    }

    @Override
    public final String toString() {
        UUID uuid = this.paymentId;
        UUID uuid2 = this.orderId;
        Instant timestamp = this.date;
        double d = this.amount;
        Double d2 = this.rate;
        String str = this.photo;
        boolean z = this.isRecalculated;
        PaymentType uiState = this.type;
        StringBuilder sb = new StringBuilder("DebtPayment(paymentId=");
        sb.append(uuid);
        sb.append(", orderId=");
        sb.append(uuid2);
        sb.append(", date=");
        sb.append(timestamp);
        sb.append(", amount=");
        sb.append(d);
        sb.append(", rate=");
        sb.append(d2);
        sb.append(", photo=");
        sb.append(str);
        sb.append(", isRecalculated=");
        sb.append(z);
        sb.append(", type=");
        sb.append(uiState);
        sb.append(")");
        return sb.toString();
    }
}
