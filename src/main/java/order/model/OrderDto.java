/*
 * Immutable order record exchanged through kotlinx.serialization, holding ids, discount and
 * delivery amounts, flags, display data and four optional timestamps. OrderDtoSerializer writes
 * it, and on reading it builds the object through the presence-mask constructor, which demands the
 * first 15 elements and nulls any absent timestamp. The regular constructor takes its arguments
 * grouped by type rather than in field order, and it rejects a null orderId or displayNumber. copy
 * builds a new instance from a mask that picks, field by field, between the source and an argument
 * or default; equals and hashCode cover every field.
 */
package order.model;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.Serializable;

@Serializable
public final class OrderDto {
    /**
     * Gives callers OrderDtoSerializer.INSTANCE through serializer().
     */
    public static final OrderDtoCompanion Companion = new OrderDtoCompanion();

    public final UUID orderId;

    /**
     * Nullable, and the only boxed number; the serializer reads it with a nullable Int serializer.
     */
    public final Integer clientId;

    public final double discount;
    public final double calculatedDiscount;
    public final boolean isPercentDiscount;
    public final double delivery;

    public final String comment;

    public final String photo;

    public final UUID customerId;
    public final double commission;

    /**
     * Must be non-null: both the constructor check and the serializer, which encodes it as a plain
     * string, require it.
     */
    public final String displayNumber;
    public final long number;
    public final boolean isDecline;
    public final boolean isDebt;
    public final double totalPrice;

    /**
     * The four timestamps may be null, and they are the only elements the descriptor marks
     * optional.
     */
    public final Instant createdAt;

    public final Instant updatedAt;

    public final Instant deletedAt;

    public final Instant syncedAt;

    /**
     * Arguments come grouped as doubles, long, Integer, strings, UUIDs, Instants, then booleans,
     * which differs from the field order; within each group they follow field order.
     */
    public OrderDto(double discount, double calculatedDiscount, double delivery, double commission, double totalPrice, long number, Integer clientId, String comment, String photo, String displayNumber, UUID orderId, UUID customerId, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt, boolean isPercentDiscount, boolean isDecline, boolean isDebt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayNumber, "displayNumber");
        this.orderId = orderId;
        this.clientId = clientId;
        this.discount = discount;
        this.calculatedDiscount = calculatedDiscount;
        this.isPercentDiscount = isPercentDiscount;
        this.delivery = delivery;
        this.comment = comment;
        this.photo = photo;
        this.customerId = customerId;
        this.commission = commission;
        this.displayNumber = displayNumber;
        this.number = number;
        this.isDecline = isDecline;
        this.isDebt = isDebt;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    // A set mask bit keeps the source's field; a clear bit takes the argument or a default.
    public static OrderDto copy(OrderDto source, UUID orderId, double discount, double calculatedDiscount, boolean isPercentDiscount, double delivery, String photo, UUID customerId, int mask) {
        UUID newOrderId;
        // Bit n keeps field n in declaration order, from 0x1 for orderId to 0x40000 for syncedAt.
        // Example: mask 0x7FF7F has every bit except 0x80, so the copy keeps all fields and takes
        // only photo from the argument.
        if ((mask & 1) != 0) {
            newOrderId = source.orderId;
        } else {
            newOrderId = orderId;
        }
        // clientId and comment have no argument, so a clear bit leaves them null instead of taking
        // a passed value.
        Integer newClientId = (mask & 2) != 0 ? source.clientId : null;
        double newDiscount = (mask & 4) != 0 ? source.discount : discount;
        double newCalculatedDiscount = (mask & 8) != 0 ? source.calculatedDiscount : calculatedDiscount;
        boolean newIsPercentDiscount = (mask & 0x10) != 0 ? source.isPercentDiscount : isPercentDiscount;
        double newDelivery = (mask & 0x20) != 0 ? source.delivery : delivery;
        String newComment = (mask & 0x40) != 0 ? source.comment : null;
        String newPhoto = (mask & 0x80) != 0 ? source.photo : photo;
        UUID newCustomerId = (mask & 0x100) != 0 ? source.customerId : customerId;
        // Commission, number, both flags, total price and all timestamps also have no argument; a
        // clear bit gives 0, false or null.
        double newCommission = (mask & 0x200) != 0 ? source.commission : 0.0;
        String newDisplayNumber;
        // Callers must set bit 0x400: a clear bit gives a null display number, which the check
        // below rejects with an exception.
        if ((mask & 0x400) != 0) {
            newDisplayNumber = source.displayNumber;
        } else {
            newDisplayNumber = null;
        }
        long newNumber = (mask & 0x800) != 0 ? source.number : 0L;
        boolean newIsDecline = (mask & 0x1000) != 0 ? source.isDecline : false;
        boolean newIsDebt = (mask & 0x2000) != 0 ? source.isDebt : false;
        double newTotalPrice = (mask & 0x4000) != 0 ? source.totalPrice : 0.0;
        Instant newCreatedAt = (0x8000 & mask) != 0 ? source.createdAt : null;
        Instant newUpdatedAt = (0x10000 & mask) != 0 ? source.updatedAt : null;
        Instant newDeletedAt = (0x20000 & mask) != 0 ? source.deletedAt : null;
        Instant newSyncedAt = (mask & 0x40000) != 0 ? source.syncedAt : null;
        // Both checks run on the chosen values, so a clear bit 1 with a null orderId argument
        // throws as well.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newOrderId, "orderId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDisplayNumber, "displayNumber");
        return new OrderDto(newDiscount, newCalculatedDiscount, newDelivery, newCommission, newTotalPrice, newNumber, newClientId, newComment, newPhoto, newDisplayNumber, newOrderId, newCustomerId, newCreatedAt, newUpdatedAt, newDeletedAt, newSyncedAt, newIsPercentDiscount, newIsDecline, newIsDebt);
    }

    @Override
    public final String toString() {
        return "OrderDto(orderId=" + this.orderId + ", clientId=" + this.clientId + ", discount=" + this.discount + ", calculatedDiscount=" + this.calculatedDiscount + ", isPercentDiscount=" + this.isPercentDiscount + ", delivery=" + this.delivery + ", comment=" + this.comment + ", photo=" + this.photo + ", customerId=" + this.customerId + ", commission=" + this.commission + ", displayNumber=" + this.displayNumber + ", number=" + this.number + ", isDecline=" + this.isDecline + ", isDebt=" + this.isDebt + ", totalPrice=" + this.totalPrice + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ')';
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order as result * 31 + fieldHash, using 0 for null
        // and 1 or 0 for booleans.
        int result = this.orderId.hashCode();
        result = result * 31 + ((this.clientId == null) ? 0 : this.clientId.hashCode());
        // Double.hashCode agrees with the Double.compare test in equals, so NaN values hash alike
        // while 0.0 and -0.0 hash differently.
        result = result * 31 + Double.hashCode(this.discount);
        result = result * 31 + Double.hashCode(this.calculatedDiscount);
        result = result * 31 + (this.isPercentDiscount ? 1 : 0);
        result = result * 31 + Double.hashCode(this.delivery);
        result = result * 31 + ((this.comment == null) ? 0 : this.comment.hashCode());
        result = result * 31 + ((this.photo == null) ? 0 : this.photo.hashCode());
        result = result * 31 + ((this.customerId == null) ? 0 : this.customerId.hashCode());
        result = result * 31 + Double.hashCode(this.commission);
        result = result * 31 + this.displayNumber.hashCode();
        result = result * 31 + Long.hashCode(this.number);
        result = result * 31 + (this.isDecline ? 1 : 0);
        result = result * 31 + (this.isDebt ? 1 : 0);
        result = result * 31 + Double.hashCode(this.totalPrice);
        result = result * 31 + ((this.createdAt == null) ? 0 : this.createdAt.hashCode());
        result = result * 31 + ((this.updatedAt == null) ? 0 : this.updatedAt.hashCode());
        result = result * 31 + ((this.deletedAt == null) ? 0 : this.deletedAt.hashCode());
        return result * 31 + ((this.syncedAt == null) ? 0 : this.syncedAt.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderDto)) return false;

        OrderDto that = (OrderDto)other;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, that.orderId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, that.clientId)) return false;
        // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(this.discount, that.discount) != 0) return false;
        if (Double.compare(this.calculatedDiscount, that.calculatedDiscount) != 0) return false;
        if (this.isPercentDiscount != that.isPercentDiscount) return false;
        if (Double.compare(this.delivery, that.delivery) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.comment, that.comment)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, that.photo)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.customerId, that.customerId)) return false;
        if (Double.compare(this.commission, that.commission) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayNumber, that.displayNumber)) return false;
        if (this.number != that.number) return false;
        if (this.isDecline != that.isDecline) return false;
        if (this.isDebt != that.isDebt) return false;
        if (Double.compare(this.totalPrice, that.totalPrice) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, that.updatedAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, that.deletedAt)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, that.syncedAt);
    }

    // Used by the deserializer; the first 15 elements are required, the timestamps are optional.
    public OrderDto(int seen, UUID orderId, Integer clientId, double discount, double calculatedDiscount, boolean isPercentDiscount, double delivery, String comment, String photo, UUID customerId, double commission, String displayNumber, long number, boolean isDecline, boolean isDebt, double totalPrice, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        // Bits 0 to 14 of seen stand for elements orderId through totalPrice, and all 15 must be
        // set. Example: with orderId absent, seen & 0x7fff is 0x7ffe, which differs from 32767, so
        // the missing-field exception is thrown, naming the absent elements from the descriptor.
        if (32767 != (seen & 0x7fff)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 32767, OrderDtoSerializer.descriptor);
            // Never reached, because the call above always throws.
            throw null;
        }
        this.orderId = orderId;
        this.clientId = clientId;
        this.discount = discount;
        this.calculatedDiscount = calculatedDiscount;
        this.isPercentDiscount = isPercentDiscount;
        this.delivery = delivery;
        this.comment = comment;
        this.photo = photo;
        this.customerId = customerId;
        this.commission = commission;
        this.displayNumber = displayNumber;
        this.number = number;
        this.isDecline = isDecline;
        this.isDebt = isDebt;
        this.totalPrice = totalPrice;
        // Bit 0x8000 marks createdAt as present; when it is absent the field is null whatever
        // value was passed. The next three timestamps follow the same rule with bits 0x10000 to
        // 0x40000.
        if ((0x8000 & seen) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((0x10000 & seen) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((0x20000 & seen) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((seen & 0x40000) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }
}
