/*
 * Immutable value holder for one payment on an order: amount, optional rate and photo, payment
 * type, creation instant and a recalculation flag. Equality and hashing cover all eight fields, so
 * two instances built from the same values behave as the same key in a map or set.
 */
package app.orders4;

import java.util.Objects;
import java.util.UUID;

import app.payment2.PaymentType;

public final class CustomerPayment {
    public final UUID orderId;
    public final UUID paymentId;
    public final kotlinx.datetime.Instant createdAt;
    public final double amount;
    public final Double rate;
    public final String photo;
    public final PaymentType type;
    public final boolean isRecalculated;

    @Override
    public final String toString() {
        // The printed label and the field names (order_id, payment_id, created_at) are fixed text,
        // so any log or test that matches this output depends on them exactly.
        return "GetCustomerPayments(order_id=" + this.orderId + ", payment_id=" + this.paymentId + ", created_at=" + this.createdAt + ", amount=" + this.amount + ", rate=" + this.rate + ", photo=" + this.photo + ", type=" + this.type + ", isRecalculated=" + this.isRecalculated + ')';
    }

    @Override
    public final int hashCode() {
        // Nullable fields go through Objects.hashCode, while paymentId and type are dereferenced
        // directly; that holds only because the constructor rejects null for those two.
        int result = Objects.hashCode(this.orderId) * 31;
        result = (this.paymentId.hashCode() + result) * 31;
        result = (result + Objects.hashCode(this.createdAt)) * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (result + Objects.hashCode(this.rate)) * 31;
        result = (result + Objects.hashCode(this.photo)) * 31;
        result = (this.type.hashCode() + result) * 31;
        return result + (this.isRecalculated ? 1 : 0);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerPayment)) {
            return false;
        }
        final CustomerPayment customerPayment = (CustomerPayment) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, customerPayment.orderId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paymentId, customerPayment.paymentId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, customerPayment.createdAt)) {
            return false;
        }
        // Double.compare instead of == makes NaN equal to NaN and treats 0.0 and -0.0 as
        // different, which keeps equals consistent with Double.hashCode in hashCode.
        if (Double.compare(this.amount, customerPayment.amount) != 0) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rate, customerPayment.rate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, customerPayment.photo)) {
            return false;
        }
        // type is compared by reference with !=, not with equals.
        if (this.type != customerPayment.type) {
            return false;
        }
        return this.isRecalculated == customerPayment.isRecalculated;
    }

    public CustomerPayment(final double amount, final PaymentType type, final Double rate, final String photo, final UUID orderId, final UUID paymentId, final kotlinx.datetime.Instant createdAt, final boolean isRecalculated) {
        // Only paymentId and type are checked here; orderId, createdAt, rate and photo may be
        // null, and toString, hashCode and equals all handle that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentId, "payment_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");

        this.orderId = orderId;
        this.paymentId = paymentId;
        this.createdAt = createdAt;
        this.amount = amount;
        this.rate = rate;
        this.photo = photo;
        this.type = type;
        this.isRecalculated = isRecalculated;
    }
}
