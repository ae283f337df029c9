/*
 * Immutable row with two independent amount/price pairs, orderProductAmount/orderProductPrice and
 * productAmount/productPrice, plus per_stack, purchase price, photo, unit, barcode, a
 * discount-prohibited flag and four timestamps. The constructor rejects a null product_id,
 * order_id, model or unit; everything else, including all four timestamps, may be null. equals and
 * hashCode cover all seventeen fields in the same order.
 */
package app.orders4;

import java.util.UUID;
import app.measure.MeasureUnit;
import kotlinx.datetime.Instant;

public final class OrderProductView {
    public final UUID product_id;
    public final UUID order_id;
    /**
     * This pair and productAmount/productPrice are separate fields, and equality needs both pairs
     * to match exactly under Double.compare.
     */
    public final double orderProductAmount;
    public final double orderProductPrice;
    public final String model;
    public final double productAmount;
    public final long per_stack;
    public final double productPrice;
    public final Double purchase_price;
    public final String photo;
    /**
     * Compared by reference (==) in equals and hashed without a null guard; both rely on the
     * constructor's null check.
     */
    public final MeasureUnit unit;
    public final String barcode;
    public final boolean is_discount_prohibited;
    /**
     * All four timestamps are nullable here, so equals uses areEqual and hashCode substitutes 0
     * for each missing one.
     */
    public final Instant created_at;
    public final Instant updated_at;
    public final Instant synced_at;
    public final Instant deleted_at;

    public OrderProductView(UUID product_id, UUID order_id, double orderProductAmount, double orderProductPrice, String model, double productAmount, long per_stack, double productPrice, Double purchase_price, String photo, MeasureUnit unit, String barcode, boolean is_discount_prohibited, Instant created_at, Instant updated_at, Instant synced_at, Instant deleted_at) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product_id, "product_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order_id, "order_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
        this.product_id = product_id;
        this.order_id = order_id;
        this.orderProductAmount = orderProductAmount;
        this.orderProductPrice = orderProductPrice;
        this.model = model;
        this.productAmount = productAmount;
        this.per_stack = per_stack;
        this.productPrice = productPrice;
        this.purchase_price = purchase_price;
        this.photo = photo;
        this.unit = unit;
        this.barcode = barcode;
        this.is_discount_prohibited = is_discount_prohibited;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.synced_at = synced_at;
        this.deleted_at = deleted_at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderProductView)) {
            return false;
        }
        OrderProductView orderProductView = (OrderProductView) obj;
        // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, in line with
        // Double.hashCode. Boxed and reference fields go through areEqual, which counts two nulls
        // as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.product_id, orderProductView.product_id) && kotlin.jvm.internal.Intrinsics.areEqual(this.order_id, orderProductView.order_id) && Double.compare(this.orderProductAmount, orderProductView.orderProductAmount) == 0 && Double.compare(this.orderProductPrice, orderProductView.orderProductPrice) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.model, orderProductView.model) && Double.compare(this.productAmount, orderProductView.productAmount) == 0 && this.per_stack == orderProductView.per_stack && Double.compare(this.productPrice, orderProductView.productPrice) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.purchase_price, orderProductView.purchase_price) && kotlin.jvm.internal.Intrinsics.areEqual(this.photo, orderProductView.photo) && this.unit == orderProductView.unit && kotlin.jvm.internal.Intrinsics.areEqual(this.barcode, orderProductView.barcode) && this.is_discount_prohibited == orderProductView.is_discount_prohibited && kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, orderProductView.created_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, orderProductView.updated_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, orderProductView.synced_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, orderProductView.deleted_at);
    }

    @Override
    public final int hashCode() {
        // product_id and order_id are folded first with no null guard because the constructor
        // rejects nulls for both. Each later step adds one field and then multiplies by 31.
        int hash = ((this.product_id.hashCode() * 31) + this.order_id.hashCode()) * 31;
        hash = (hash + Double.hashCode(this.orderProductAmount)) * 31;
        hash = (hash + Double.hashCode(this.orderProductPrice)) * 31;
        hash = (hash + this.model.hashCode()) * 31;
        hash = (hash + Double.hashCode(this.productAmount)) * 31;
        hash = (hash + Long.hashCode(this.per_stack)) * 31;
        hash = (hash + Double.hashCode(this.productPrice)) * 31;
        Double purchasePrice = this.purchase_price;
        hash = (hash + (purchasePrice == null ? 0 : purchasePrice.hashCode())) * 31;
        String photo = this.photo;
        hash = (hash + (photo == null ? 0 : photo.hashCode())) * 31;
        // unit's hash sits in the same position as the other fields; the swapped operand order
        // does not change the sum.
        hash = (this.unit.hashCode() + hash) * 31;
        String barcode = this.barcode;
        hash = (hash + (barcode == null ? 0 : barcode.hashCode())) * 31;
        // A true flag adds 1 and false adds 0. Four more multiplies by 31 follow, so two rows that
        // differ only in this flag differ in hash by 31^4 = 923521.
        hash = (hash + (this.is_discount_prohibited ? 1 : 0)) * 31;
        Instant createdAt = this.created_at;
        hash = (hash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Instant updatedAt = this.updated_at;
        hash = (hash + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        Instant syncedAt = this.synced_at;
        hash = (hash + (syncedAt == null ? 0 : syncedAt.hashCode())) * 31;
        Instant deletedAt = this.deleted_at;
        return hash + (deletedAt != null ? deletedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label is GetOrderProductToProduct, not the class name, so log searches must
        // use that text.
        return "GetOrderProductToProduct(product_id=" + this.product_id + ", order_id=" + this.order_id + ", orderProductAmount=" + this.orderProductAmount + ", orderProductPrice=" + this.orderProductPrice + ", model=" + this.model + ", productAmount=" + this.productAmount + ", per_stack=" + this.per_stack + ", productPrice=" + this.productPrice + ", purchase_price=" + this.purchase_price + ", photo=" + this.photo + ", unit=" + this.unit + ", barcode=" + this.barcode + ", is_discount_prohibited=" + this.is_discount_prohibited + ", created_at=" + this.created_at + ", updated_at=" + this.updated_at + ", synced_at=" + this.synced_at + ", deleted_at=" + this.deleted_at + ")";
    }
}
