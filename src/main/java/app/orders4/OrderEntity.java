/*
 * Holds one order row as an immutable value, with names mirroring the order table's columns as
 * toString shows. The constructor rejects a null order id, display number, created time or updated
 * time, while the client, comment, photo, customer, deleted time and synced time may be null.
 * equals and hashCode cover all nineteen fields in the same order, so two entities are equal only
 * when every value matches, and equal entities hash alike.
 */
package app.orders4;

import java.util.UUID;

import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;

/**
 * OrderEntity represents an order in the database.
 * It contains all details of an order such as IDs, discounts, prices, timestamps, and flags.
 */
public final class OrderEntity {
    public final UUID orderId;
    public final Integer clientId;
    public final double discount;
    public final double calculatedDiscount;
    public final boolean percentDiscount;
    public final double delivery;
    public final String comment;
    public final String photo;
    public final UUID customerId;
    public final double commission;
    public final long number;
    public final String displayNumber;
    public final double totalPrice;
    public final boolean isDecline;
    public final boolean isDebt;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;
    
    /**
     * Constructor for OrderEntity.
     */
    public OrderEntity(double discount, double calculatedDiscount, double delivery,
            double commission, double totalPrice, long number,
            Integer clientId, String comment, String photo,
            String displayNumber, UUID orderId, UUID customerId,
            Instant createdAt, Instant updatedAt, Instant deletedAt,
            Instant syncedAt, boolean percentDiscount, boolean isDecline, boolean isDebt) {
        // Parameter order differs from field order: the doubles and the long come first, then the
        // references, with the three flags last, so callers must match arguments by position with
        // care. Only these four references are checked; a null in any other reference argument is
        // stored as is.
        Intrinsics.checkNotNullParameter(orderId, "order_id");
        Intrinsics.checkNotNullParameter(displayNumber, "display_number");
        Intrinsics.checkNotNullParameter(createdAt, "created_at");
        Intrinsics.checkNotNullParameter(updatedAt, "updated_at");
        this.orderId = orderId;
        this.clientId = clientId;
        this.discount = discount;
        this.calculatedDiscount = calculatedDiscount;
        this.percentDiscount = percentDiscount;
        this.delivery = delivery;
        this.comment = comment;
        this.photo = photo;
        this.customerId = customerId;
        this.commission = commission;
        this.number = number;
        this.displayNumber = displayNumber;
        this.totalPrice = totalPrice;
        this.isDecline = isDecline;
        this.isDebt = isDebt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }
    
    /**
     * Compares this object with another for equality.
     */
    @Override
    public final boolean equals(Object o) {
        // A non-OrderEntity argument, null included, fails the instanceof check and is unequal.
        if(this == o) {
            return true;
        } else if(!(o instanceof OrderEntity)) {
            return false;
        }
        OrderEntity that = (OrderEntity) o;
        UUID orderId = that.orderId;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // nullable fields need no separate null check here.
        if(!Intrinsics.areEqual(this.orderId, orderId)) {
            return false;
        } else if(!Intrinsics.areEqual(clientId, that.clientId)) {
            return false;
        } else if(Double.compare(discount, that.discount) != 0) {
            return false;
        } else if(Double.compare(calculatedDiscount, that.calculatedDiscount) != 0) {
            return false;
        } else if(percentDiscount != that.percentDiscount) {
            return false;
        } else if(Double.compare(delivery, that.delivery) != 0) {
            return false;
        } else if(!Intrinsics.areEqual(comment, that.comment)) {
            return false;
        } else if(!Intrinsics.areEqual(photo, that.photo)) {
            return false;
        } else if(!Intrinsics.areEqual(customerId, that.customerId)) {
            return false;
        } else if(Double.compare(commission, that.commission) != 0) {
            return false;
        } else if(number != that.number) {
            return false;
        } else if(!Intrinsics.areEqual(displayNumber, that.displayNumber)) {
            return false;
        } else if(Double.compare(totalPrice, that.totalPrice) != 0) {
            return false;
        } else if(isDecline != that.isDecline) {
            return false;
        } else if(isDebt != that.isDebt) {
            return false;
        } else if(!Intrinsics.areEqual(createdAt, that.createdAt)) {
            return false;
        } else if(!Intrinsics.areEqual(updatedAt, that.updatedAt)) {
            return false;
        } else if(!Intrinsics.areEqual(deletedAt, that.deletedAt)) {
            return false;
        } else if(!Intrinsics.areEqual(syncedAt, that.syncedAt)) {
            return false;
        }
        return true;
    }
    
    /**
     * Computes the hash code for this object.
     */
    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, in the same field order as equals;
        // null references add 0 and int overflow simply wraps. For example, with an orderId hash
        // of h and a null clientId, hash is 31h and hash1 is (31h + 0) * 31 = 961h.
        int hash = orderId.hashCode() * 31;
        int zero = 0;
        Integer clientId = this.clientId;
        int hash1 = (hash + (clientId == null ? 0 : clientId.hashCode())) * 31;
        int hash2 = (hash1 + Double.hashCode(discount)) * 31;
        int hash3 = (hash2 + Double.hashCode(calculatedDiscount)) * 31;
        int percent = percentDiscount ? 1 : 0;
        // The conditional yields 1 for true and 0 for false, the same as percent itself, so a true
        // flag adds 1 before the multiply.
        int hash4 = (hash3 + (percent != 0 ? 1 : percent)) * 31;
        int hash5 = (hash4 + Double.hashCode(delivery)) * 31;
        String comment = this.comment;
        int hash6 = (hash5 + (comment == null ? 0 : comment.hashCode())) * 31;
        String photo = this.photo;
        int hash7 = (hash6 + (photo == null ? 0 : photo.hashCode())) * 31;
        UUID customerId = this.customerId;
        int hash8 = (hash7 + (customerId == null ? 0 : customerId.hashCode())) * 31;
        int hash9 = (hash8 + Double.hashCode(commission)) * 31;
        int hash10 = (hash9 + Long.hashCode(number)) * 31;
        int hash11 = (hash10 + displayNumber.hashCode()) * 31;
        int hash12 = (hash11 + Double.hashCode(totalPrice)) * 31;
        int decline = isDecline ? 1 : 0;
        int hash13 = (hash12 + (decline != 0 ? 1 : decline)) * 31;
        int debt = isDebt ? 1 : 0;
        int hash14 = (hash13 + (debt == 0 ? debt : 1)) * 31;
        // createdAt and updatedAt are hashed without a null check, relying on the constructor
        // having rejected null for both.
        int hash15 = (createdAt.hashCode() + hash14) * 31;
        int hash16 = (updatedAt.hashCode() + hash15) * 31;
        Instant deletedAt = this.deletedAt;
        int hash17 = (hash16 + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        Instant syncedAt = this.syncedAt;
        // The last field gets no final multiply by 31, so syncedAt adds its hash directly, or 0
        // when null.
        return hash17 + (syncedAt != null ? syncedAt.hashCode() : zero);
    }
    
    /**
     * Returns a string representation of this object.
     */
    @Override
    public final String toString() {
        // Labels use the column-style names rather than the Java field names, for example order_id
        // and is_debt.
        return "OrderEntity(order_id=" + orderId + ", client_id=" + clientId + ", discount=" + discount + ", calculated_discount=" + calculatedDiscount + ", percent_discount=" + percentDiscount + ", delivery=" + delivery + ", comment=" + comment + ", photo=" + photo + ", customer_id=" + customerId + ", commission=" + commission + ", number=" + number + ", display_number=" + displayNumber + ", total_price=" + totalPrice + ", is_decline=" + isDecline + ", is_debt=" + isDebt + ", created_at=" + createdAt + ", updated_at=" + updatedAt + ", deleted_at=" + deletedAt + ", synced_at=" + syncedAt + ")";
    }
}
