/*
 * Holds one immutable payment record and lets kotlinx.serialization build it from decoded fields.
 * Decoding goes through the bit-mask constructor, which refuses input lacking any required field
 * and nulls each timestamp whose bit is clear. Other callers use the main constructor, which
 * null-checks the identifiers and type. copy, equals, hashCode and toString each walk all twelve
 * fields in declaration order, so a field added to the class needs a matching step in each of them
 * and a slot in childSerializers.
 */
package app.payment2;

import kotlinx.datetime.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

@Serializable
public final class Payment {
    public static final DebtPaymentSerializerProvider Companion = new DebtPaymentSerializerProvider();

    public final UUID paymentId;
    public final double amount;
    /**
     * Boxed and nullable; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Double rate;
    public final UUID customerId;
    public final UUID orderId;
    public final PaymentType type;
    public final boolean cashless;
    public final String photo;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;
    /**
     * One slot per field in declaration order, and only slot 5, matching type as the sixth field,
     * holds a serializer. The array is built during class initialization, so loading Payment
     * already forces PaymentType's lazily built serializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, PaymentType.Companion.serializer(), null, null, null, null, null, null};

    // Used by the generated serializer: the low eight bits of seen mark the required fields,
    // the higher bits the optional timestamps.
    public Payment(int seen, UUID paymentId, double amount, Double rate, UUID customerId, UUID orderId, PaymentType type, boolean cashless, String photo, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        // Bits 0 to 7 map to paymentId through photo. For example seen = 0x17f lacks bit 7 (photo)
        // and fails, while seen = 0x1ff passes and keeps createdAt.
        if (255 != (seen & 0xff)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 255, DebtPaymentSerializer.descriptor);
            // The throw ends construction with a NullPointerException whenever throwMissingFieldException returns
            // normally.
            throw null;
        }
        this.paymentId = paymentId;
        this.amount = amount;
        this.rate = rate;
        this.customerId = customerId;
        this.orderId = orderId;
        this.type = type;
        this.cashless = cashless;
        this.photo = photo;
        // Bits 0x100 to 0x800 stand for createdAt, updatedAt, deletedAt and syncedAt. For example
        // seen = 0x3ff keeps the first two and stores null for the other two, whatever was passed.
        if ((seen & 0x100) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 0x200) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 0x400) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((seen & 0x800) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }

    /**
     * Here a set bit means use the default instead, the reverse of the decoding constructor: i =
     * 256 turns timestamp into null and keeps timestamp2, while deletedAt and syncedAt are always
     * null. It delegates to the main constructor, so the same null checks apply.
     */
    public Payment( UUID uuid, double d, Double d2, UUID uuid2, UUID uuid3, PaymentType paymentType, boolean z, String str, Instant timestamp, Instant timestamp2, int i) {
        this(uuid, d, d2, uuid2, uuid3, paymentType, z, str, (i & 256) != 0 ? null : timestamp, (i & 512) != 0 ? null : timestamp2, null, null);
    }

    /**
     * Main constructor. paymentId, customerId and type go to Intrinsics.checkNotNullParameter by name before any field is
     * set; rate, orderId, photo and the timestamps are not checked here.
     */
    public Payment( UUID paymentId, double amount,  Double d, UUID customerId, UUID uuid, PaymentType type, boolean cashless, String str, Instant timestamp, Instant timestamp2, Instant timestamp3, Instant timestamp4) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.paymentId = paymentId;
        this.amount = amount;
        this.rate = d;
        this.customerId = customerId;
        this.orderId = uuid;
        this.type = type;
        this.cashless = cashless;
        this.photo = str;
        this.createdAt = timestamp;
        this.updatedAt = timestamp2;
        this.deletedAt = timestamp3;
        this.syncedAt = timestamp4;
    }

    // Fields whose bit is set in mask are taken over from payment.
    public static Payment copy(Payment payment, UUID paymentId, double amount, UUID customerId, UUID orderId, PaymentType type, boolean cashless, String photo, int mask) {
        UUID newPaymentId;
        // For example mask = 0xffe takes everything from payment except paymentId, which comes
        // from the argument; mask = 0 uses every argument.
        if ((mask & 1) != 0) {
            newPaymentId = payment.paymentId;
        } else {
            newPaymentId = paymentId;
        }
        double newAmount = (mask & 2) != 0 ? payment.amount : amount;
        // rate has no argument of its own: its bit chooses between payment.rate and null, and the
        // four timestamps below follow the same rule with bits 0x100 to 0x800.
        Double newRate = (mask & 4) != 0 ? payment.rate : null;
        UUID newCustomerId;
        if ((mask & 8) != 0) {
            newCustomerId = payment.customerId;
        } else {
            newCustomerId = customerId;
        }
        UUID newOrderId = (mask & 0x10) != 0 ? payment.orderId : orderId;
        PaymentType newType;
        if ((mask & 0x20) != 0) {
            newType = payment.type;
        } else {
            newType = type;
        }
        boolean newCashless = (mask & 0x40) != 0 ? payment.cashless : cashless;
        String newPhoto = (mask & 0x80) != 0 ? payment.photo : photo;
        Instant newCreatedAt = (mask & 0x100) != 0 ? payment.createdAt : null;
        Instant newUpdatedAt = (mask & 0x200) != 0 ? payment.updatedAt : null;
        Instant newDeletedAt = (mask & 0x400) != 0 ? payment.deletedAt : null;
        Instant newSyncedAt = (mask & 0x800) != 0 ? payment.syncedAt : null;
        // These run on the chosen values, so a null argument only throws when its bit is clear and
        // it would be stored.
        Intrinsics.checkNotNullParameter(newPaymentId, "paymentId");
        Intrinsics.checkNotNullParameter(newCustomerId, "customerId");
        Intrinsics.checkNotNullParameter(newType, "type");
        return new Payment(newPaymentId, newAmount, newRate, newCustomerId, newOrderId, newType, newCashless, newPhoto, newCreatedAt, newUpdatedAt, newDeletedAt, newSyncedAt);
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment)) {
            return false;
        }
        Payment payment = (Payment) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==. type and
        // cashless use ==, and Intrinsics.areEqual accepts nulls on the nullable fields.
        return Intrinsics.areEqual(this.paymentId, payment.paymentId) && Double.compare(this.amount, payment.amount) == 0 && Intrinsics.areEqual(this.rate, payment.rate) && Intrinsics.areEqual(this.customerId, payment.customerId) && Intrinsics.areEqual(this.orderId, payment.orderId) && this.type == payment.type && this.cashless == payment.cashless && Intrinsics.areEqual(this.photo, payment.photo) && Intrinsics.areEqual(this.createdAt, payment.createdAt) && Intrinsics.areEqual(this.updatedAt, payment.updatedAt) && Intrinsics.areEqual(this.deletedAt, payment.deletedAt) && Intrinsics.areEqual(this.syncedAt, payment.syncedAt);
    }

    @Override
    public final int hashCode() {
        // Standard h * 31 + x hash over the twelve fields in declaration order, with cashless as 1
        // or 0 and null fields as 0. Double.hashCode follows the same rules as Double.compare,
        // which keeps hashCode consistent with equals.
        int iHashCode = this.paymentId.hashCode() * 31;
        Double d = this.rate;
        int iHashCode2 = (this.customerId.hashCode() + (((Double.hashCode(this.amount) + iHashCode) * 31 + (d == null ? 0 : d.hashCode())) * 31)) * 31;
        UUID uuid = this.orderId;
        int iHashCode3 = ((this.cashless ? 1 : 0) + ((this.type.hashCode() + ((iHashCode2 + (uuid == null ? 0 : uuid.hashCode())) * 31)) * 31)) * 31;
        String str = this.photo;
        int i = (iHashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        Instant timestamp = this.createdAt;
        int i2 = (i + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        Instant timestamp2 = this.updatedAt;
        int i3 = (i2 + (timestamp2 == null ? 0 : timestamp2.hashCode())) * 31;
        Instant timestamp3 = this.deletedAt;
        int i4 = (i3 + (timestamp3 == null ? 0 : timestamp3.hashCode())) * 31;
        Instant timestamp4 = this.syncedAt;
        return i4 + (timestamp4 == null ? 0 : timestamp4.hashCode());
    }

    @Override
    public final String toString() {
        // Nulls print as null and amount prints in Java's default double form, e.g. 1500.0.
        return "Payment(paymentId=" + this.paymentId + ", amount=" + this.amount + ", rate=" + this.rate + ", customerId=" + this.customerId + ", orderId=" + this.orderId + ", type=" + this.type + ", cashless=" + this.cashless + ", photo=" + this.photo + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ")";
    }
}
