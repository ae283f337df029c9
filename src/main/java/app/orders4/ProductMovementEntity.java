/*
 * Immutable record of one stock movement of a product. It holds an operation, amount and
 * per_stack, plus old_amount, purchase and sale prices each with an old_ counterpart, a note, a
 * phone number, a movement date and four timestamps. The constructor rejects a null movement_id,
 * product_id, operation, date, created_at or updated_at; order_id and the remaining references may
 * be null. equals, hashCode and toString cover all eighteen fields in declaration order, where
 * deleted_at comes before synced_at.
 */
package app.orders4;

import app.enums.Operation;
import java.util.UUID;
import kotlinx.datetime.Instant;

public final class ProductMovementEntity {
    public final UUID movement_id;
    public final UUID product_id;
    /**
     * Nullable, so a movement need not belong to an order. ProductMovementQuery LEFT JOINs
     * orderEntity on this column, so such rows still come back, with a null display_number.
     */
    public final UUID order_id;
    /**
     * Compared by == and hashed without a guard. ProductMovementQuery filters the stored operation
     * column against ARRIVAL, EXPENDITURE, EDIT and CANCEL.
     */
    public final Operation operation;
    public final double amount;
    public final long per_stack;
    /**
     * The old_ values are boxed and nullable, unlike amount, so equals keeps a missing value
     * distinct from 0.0.
     */
    public final Double old_amount;
    public final Double purchase_price;
    public final Double old_purchase_price;
    public final Double sale_price;
    public final Double old_sale_price;
    public final String note;
    public final String phone_number;
    /**
     * Required. ProductMovementQuery sorts by this column, newest first, while filtering its
     * window on created_at.
     */
    public final Instant date;
    public final Instant created_at;
    public final Instant updated_at;
    /**
     * ProductMovementQuery returns only rows where this is null.
     */
    public final Instant deleted_at;
    public final Instant synced_at;

    public ProductMovementEntity(UUID movement_id, UUID product_id, UUID order_id, Operation operation, double amount, long per_stack, Double old_amount, Double purchase_price, Double old_purchase_price, Double sale_price, Double old_sale_price, String note, String phone_number, Instant date, Instant created_at, Instant updated_at, Instant deleted_at, Instant synced_at) {
        // Six references are checked, and a null in any of them throws before any field is set. An
        // instance therefore never holds a null in those six fields.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movement_id, "movement_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product_id, "product_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(created_at, "created_at");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updated_at, "updated_at");
        this.movement_id = movement_id;
        this.product_id = product_id;
        this.order_id = order_id;
        this.operation = operation;
        this.amount = amount;
        this.per_stack = per_stack;
        this.old_amount = old_amount;
        this.purchase_price = purchase_price;
        this.old_purchase_price = old_purchase_price;
        this.sale_price = sale_price;
        this.old_sale_price = old_sale_price;
        this.note = note;
        this.phone_number = phone_number;
        this.date = date;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.synced_at = synced_at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductMovementEntity)) {
            return false;
        }
        ProductMovementEntity productMovementEntity = (ProductMovementEntity) obj;
        // Double.compare on amount treats NaN as equal to NaN and 0.0 as distinct from -0.0,
        // matching Double.hashCode. areEqual counts two nulls as equal, so two movements without
        // an order_id can be equal if every other field matches.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.movement_id, productMovementEntity.movement_id) && kotlin.jvm.internal.Intrinsics.areEqual(this.product_id, productMovementEntity.product_id) && kotlin.jvm.internal.Intrinsics.areEqual(this.order_id, productMovementEntity.order_id) && this.operation == productMovementEntity.operation && Double.compare(this.amount, productMovementEntity.amount) == 0 && this.per_stack == productMovementEntity.per_stack && kotlin.jvm.internal.Intrinsics.areEqual(this.old_amount, productMovementEntity.old_amount) && kotlin.jvm.internal.Intrinsics.areEqual(this.purchase_price, productMovementEntity.purchase_price) && kotlin.jvm.internal.Intrinsics.areEqual(this.old_purchase_price, productMovementEntity.old_purchase_price) && kotlin.jvm.internal.Intrinsics.areEqual(this.sale_price, productMovementEntity.sale_price) && kotlin.jvm.internal.Intrinsics.areEqual(this.old_sale_price, productMovementEntity.old_sale_price) && kotlin.jvm.internal.Intrinsics.areEqual(this.note, productMovementEntity.note) && kotlin.jvm.internal.Intrinsics.areEqual(this.phone_number, productMovementEntity.phone_number) && kotlin.jvm.internal.Intrinsics.areEqual(this.date, productMovementEntity.date) && kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, productMovementEntity.created_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, productMovementEntity.updated_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, productMovementEntity.deleted_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, productMovementEntity.synced_at);
    }

    @Override
    public final int hashCode() {
        int hash = ((this.movement_id.hashCode() * 31) + this.product_id.hashCode()) * 31;
        UUID orderId = this.order_id;
        // order_id may be null and then adds 0. operation follows without a guard because the
        // constructor required it.
        hash = (((hash + (orderId == null ? 0 : orderId.hashCode())) * 31) + this.operation.hashCode()) * 31;
        hash = (hash + Double.hashCode(this.amount)) * 31;
        hash = (hash + Long.hashCode(this.per_stack)) * 31;
        Double oldAmount = this.old_amount;
        hash = (hash + (oldAmount == null ? 0 : oldAmount.hashCode())) * 31;
        Double purchasePrice = this.purchase_price;
        hash = (hash + (purchasePrice == null ? 0 : purchasePrice.hashCode())) * 31;
        Double oldPurchasePrice = this.old_purchase_price;
        hash = (hash + (oldPurchasePrice == null ? 0 : oldPurchasePrice.hashCode())) * 31;
        Double salePrice = this.sale_price;
        hash = (hash + (salePrice == null ? 0 : salePrice.hashCode())) * 31;
        Double oldSalePrice = this.old_sale_price;
        hash = (hash + (oldSalePrice == null ? 0 : oldSalePrice.hashCode())) * 31;
        String note = this.note;
        hash = (hash + (note == null ? 0 : note.hashCode())) * 31;
        String phoneNumber = this.phone_number;
        // phone_number, date, created_at and updated_at are folded in one expression. The three
        // Instants need no guard because the constructor required them.
        hash = (((((((hash + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31) + this.date.hashCode()) * 31) + this.created_at.hashCode()) * 31) + this.updated_at.hashCode()) * 31;
        Instant deletedAt = this.deleted_at;
        hash = (hash + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        Instant syncedAt = this.synced_at;
        // synced_at is added last with no multiply after it. Two entities that differ only in
        // synced_at therefore differ in hash by exactly the difference of their synced_at hashes.
        return hash + (syncedAt != null ? syncedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProductMovementEntity(movement_id=" + this.movement_id + ", product_id=" + this.product_id + ", order_id=" + this.order_id + ", operation=" + this.operation + ", amount=" + this.amount + ", per_stack=" + this.per_stack + ", old_amount=" + this.old_amount + ", purchase_price=" + this.purchase_price + ", old_purchase_price=" + this.old_purchase_price + ", sale_price=" + this.sale_price + ", old_sale_price=" + this.old_sale_price + ", note=" + this.note + ", phone_number=" + this.phone_number + ", date=" + this.date + ", created_at=" + this.created_at + ", updated_at=" + this.updated_at + ", deleted_at=" + this.deleted_at + ", synced_at=" + this.synced_at + ")";
    }
}
