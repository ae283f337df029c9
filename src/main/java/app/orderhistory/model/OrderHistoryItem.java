/*
 * Holds one order-history entry as 25 final fields: two identifiers, an editor phone string, old
 * and new pairs for customer, comment, status, products, discount, percent flag, delivery,
 * commission and total price, and four optional Instant timestamps. One constructor stores its
 * arguments as given. The other is used on deserialization and checks a presence bit mask before
 * storing. childSerializers supplies a serializer for each field by its index, but only for the
 * two statuses and the two product lists. toString, hashCode and equals all walk the same 25
 * fields in declaration order, so equal instances always hash alike.
 */
package app.orderhistory.model;

import customers.Customer;
import kotlinx.datetime.Instant;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.history.OrderHistoryProduct;
import app.history.OrderHistoryProductSerializer;
import app.order2.OrderStatus;

import java.util.List;
import java.util.UUID;

@Serializable
public final class OrderHistoryItem {
    /**
     * Field order here matches both the childSerializers index and the seen1 bit number:
     * orderHistoryId is 0, newTotalPrice is 20, createdAt is 21 and syncedAt is 24.
     */
    public final UUID orderHistoryId;
    public final UUID orderId;
    public final String editorPhoneNumber;

    public final Customer oldCustomer;
    public final Customer newCustomer;

    public final String oldComment;
    public final String newComment;

    public final OrderStatus oldOrderStatus;
    public final OrderStatus newOrderStatus;

    /**
     * The constructors assign the list references passed in rather than copies, so later changes
     * to a caller's list show through this object and change its hashCode.
     */
    public final List<OrderHistoryProduct> oldProducts;
    public final List<OrderHistoryProduct> newProducts;

    public final Double oldDiscount;
    public final Double newDiscount;

    public final Boolean oldPercentDiscount;
    public final Boolean newPercentDiscount;

    public final Double oldDelivery;
    public final Double newDelivery;

    public final Double oldCommission;
    public final Double newCommission;

    public final Double oldTotalPrice;
    public final Double newTotalPrice;

    /**
     * These four are the only fields whose presence bits are not required on deserialization; a
     * clear bit leaves the field null.
     */
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;

    /**
     * There is one slot per field, indexed in field order. Slots 7 and 8 hold enum serializers
     * built over every OrderStatus value for the two status fields. Slots 9 and 10 hold list
     * serializers using OrderHistoryProductSerializer for the two product lists. The other 21
     * slots are null.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{
            null, null, null, null, null, null, null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.orders.model.OrderStatus", OrderStatus.values()),
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.orders.model.OrderStatus", OrderStatus.values()),
            new kotlinx.serialization.internal.ArrayListSerializer(OrderHistoryProductSerializer.INSTANCE),
            new kotlinx.serialization.internal.ArrayListSerializer(OrderHistoryProductSerializer.INSTANCE),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };

    public static final Companion Companion = new Companion();

    /**
     * Stores every argument without checks, and the raw List parameters become the typed product
     * lists. orderHistoryId, orderId and editorPhoneNumber must be non-null, because hashCode
     * dereferences them with no null guard.
     */
    public OrderHistoryItem(UUID orderHistoryId, UUID orderId, String editorPhoneNumber, Customer oldCustomer, Customer newCustomer, String oldComment, String newComment, OrderStatus oldOrderStatus, OrderStatus newOrderStatus, List oldProducts, List newProducts, Double oldDiscount, Double newDiscount, Boolean oldPercentDiscount, Boolean newPercentDiscount, Double oldDelivery, Double newDelivery, Double oldCommission, Double newCommission, Double oldTotalPrice, Double newTotalPrice, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        this.orderHistoryId = orderHistoryId;
        this.orderId = orderId;
        this.editorPhoneNumber = editorPhoneNumber;
        this.oldCustomer = oldCustomer;
        this.newCustomer = newCustomer;
        this.oldComment = oldComment;
        this.newComment = newComment;
        this.oldOrderStatus = oldOrderStatus;
        this.newOrderStatus = newOrderStatus;
        this.oldProducts = oldProducts;
        this.newProducts = newProducts;
        this.oldDiscount = oldDiscount;
        this.newDiscount = newDiscount;
        this.oldPercentDiscount = oldPercentDiscount;
        this.newPercentDiscount = newPercentDiscount;
        this.oldDelivery = oldDelivery;
        this.newDelivery = newDelivery;
        this.oldCommission = oldCommission;
        this.newCommission = newCommission;
        this.oldTotalPrice = oldTotalPrice;
        this.newTotalPrice = newTotalPrice;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    // Deserialization constructor: each bit of seen1 marks a property that was present in the input.
    public OrderHistoryItem(int seen1, UUID orderHistoryId, UUID orderId, String editorPhoneNumber, Customer oldCustomer, Customer newCustomer, String oldComment, String newComment, OrderStatus oldOrderStatus, OrderStatus newOrderStatus, List oldProducts, List newProducts, Double oldDiscount, Double newDiscount, Boolean oldPercentDiscount, Boolean newPercentDiscount, Double oldDelivery, Double newDelivery, Double oldCommission, Double newCommission, Double oldTotalPrice, Double newTotalPrice, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        // 2097151 is 0x1FFFFF, bits 0–20, covering orderHistoryId through newTotalPrice. If any of
        // those bits is clear, seen1, the mask and the descriptor go to throwMissingFieldException.
        if (2097151 != (seen1 & 2097151)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 2097151, OrderHistoryItemSerializer.descriptor);
        }
        this.orderHistoryId = orderHistoryId;
        this.orderId = orderId;
        this.editorPhoneNumber = editorPhoneNumber;
        this.oldCustomer = oldCustomer;
        this.newCustomer = newCustomer;
        this.oldComment = oldComment;
        this.newComment = newComment;
        this.oldOrderStatus = oldOrderStatus;
        this.newOrderStatus = newOrderStatus;
        this.oldProducts = oldProducts;
        this.newProducts = newProducts;
        this.oldDiscount = oldDiscount;
        this.newDiscount = newDiscount;
        this.oldPercentDiscount = oldPercentDiscount;
        this.newPercentDiscount = newPercentDiscount;
        this.oldDelivery = oldDelivery;
        this.newDelivery = newDelivery;
        this.oldCommission = oldCommission;
        this.newCommission = newCommission;
        this.oldTotalPrice = oldTotalPrice;
        this.newTotalPrice = newTotalPrice;
        // Bit 21 (0x200000) marks createdAt, and bits 22 to 24 mark updatedAt, deletedAt and
        // syncedAt. An absent field becomes null whatever argument was passed. For example, seen1
        // = 0x5FFFFF keeps updatedAt only and nulls the other three.
        if ((0x200000 & seen1) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((0x400000 & seen1) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((0x800000 & seen1) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((0x1000000 & seen1) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order. Nulls print as null through
        // string concatenation, and the lists print through their own toString.
        return "OrderHistoryItem(orderHistoryId=" + orderHistoryId + ", orderId=" + orderId + ", editorPhoneNumber=" + editorPhoneNumber + ", oldCustomer=" + oldCustomer + ", newCustomer=" + newCustomer + ", oldComment=" + oldComment + ", newComment=" + newComment + ", oldOrderStatus=" + oldOrderStatus + ", newOrderStatus=" + newOrderStatus + ", oldProducts=" + oldProducts + ", newProducts=" + newProducts + ", oldDiscount=" + oldDiscount + ", newDiscount=" + newDiscount + ", oldPercentDiscount=" + oldPercentDiscount + ", newPercentDiscount=" + newPercentDiscount + ", oldDelivery=" + oldDelivery + ", newDelivery=" + newDelivery + ", oldCommission=" + oldCommission + ", newCommission=" + newCommission + ", oldTotalPrice=" + oldTotalPrice + ", newTotalPrice=" + newTotalPrice + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", deletedAt=" + deletedAt + ", syncedAt=" + syncedAt + ")";
    }

    @Override
    public int hashCode() {
        // Folds all 25 fields in declaration order with a multiplier of 31, and int overflow
        // wraps. A null nullable field adds 0, so with every field after editorPhoneNumber null
        // the result is ((idHash*31 + orderIdHash)*31 + phoneHash) * 31^22. A null in any of the
        // first three fields throws NullPointerException.
        return (((((((((((((((((((((((((((((((((((((((((((((((this.orderHistoryId.hashCode() * 31) + this.orderId.hashCode()) * 31) + this.editorPhoneNumber.hashCode()) * 31) + (this.oldCustomer == null ? 0 : this.oldCustomer.hashCode())) * 31) + (this.newCustomer == null ? 0 : this.newCustomer.hashCode())) * 31) + (this.oldComment == null ? 0 : this.oldComment.hashCode())) * 31) + (this.newComment == null ? 0 : this.newComment.hashCode())) * 31) + (this.oldOrderStatus == null ? 0 : this.oldOrderStatus.hashCode())) * 31) + (this.newOrderStatus == null ? 0 : this.newOrderStatus.hashCode())) * 31) + (this.oldProducts == null ? 0 : this.oldProducts.hashCode())) * 31) + (this.newProducts == null ? 0 : this.newProducts.hashCode())) * 31) + (this.oldDiscount == null ? 0 : this.oldDiscount.hashCode())) * 31) + (this.newDiscount == null ? 0 : this.newDiscount.hashCode())) * 31) + (this.oldPercentDiscount == null ? 0 : this.oldPercentDiscount.hashCode())) * 31) + (this.newPercentDiscount == null ? 0 : this.newPercentDiscount.hashCode())) * 31) + (this.oldDelivery == null ? 0 : this.oldDelivery.hashCode())) * 31) + (this.newDelivery == null ? 0 : this.newDelivery.hashCode())) * 31) + (this.oldCommission == null ? 0 : this.oldCommission.hashCode())) * 31) + (this.newCommission == null ? 0 : this.newCommission.hashCode())) * 31) + (this.oldTotalPrice == null ? 0 : this.oldTotalPrice.hashCode())) * 31) + (this.newTotalPrice == null ? 0 : this.newTotalPrice.hashCode())) * 31) + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31) + (this.deletedAt == null ? 0 : this.deletedAt.hashCode())) * 31) + (this.syncedAt == null ? 0 : this.syncedAt.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; any object that is not an OrderHistoryItem,
        // null included, is unequal.
        if (this != obj) {
            if (!(obj instanceof OrderHistoryItem)) {
                return false;
            }
            // Fields are compared in declaration order and the first mismatch returns false.
            // areEqual is null-safe, so two nulls count as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderHistoryId, ((OrderHistoryItem) obj).orderHistoryId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderId, ((OrderHistoryItem) obj).orderId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.editorPhoneNumber, ((OrderHistoryItem) obj).editorPhoneNumber)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldCustomer, ((OrderHistoryItem) obj).oldCustomer)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newCustomer, ((OrderHistoryItem) obj).newCustomer)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldComment, ((OrderHistoryItem) obj).oldComment)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newComment, ((OrderHistoryItem) obj).newComment)) {
                return false;
            }
            // Status enums are compared by identity, which gives the same answer as equals for
            // enum constants.
            if (this.oldOrderStatus != ((OrderHistoryItem) obj).oldOrderStatus) {
                return false;
            }
            if (this.newOrderStatus != ((OrderHistoryItem) obj).newOrderStatus) {
                return false;
            }
            // Product lists compare element by element in order, so the same products in a
            // different order are unequal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldProducts, ((OrderHistoryItem) obj).oldProducts)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newProducts, ((OrderHistoryItem) obj).newProducts)) {
                return false;
            }
            // Boxed Doubles compare through Double.equals, so two NaN values count as equal while
            // 0.0 and -0.0 do not, which matches Double.hashCode.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldDiscount, ((OrderHistoryItem) obj).oldDiscount)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newDiscount, ((OrderHistoryItem) obj).newDiscount)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldPercentDiscount, ((OrderHistoryItem) obj).oldPercentDiscount)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newPercentDiscount, ((OrderHistoryItem) obj).newPercentDiscount)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldDelivery, ((OrderHistoryItem) obj).oldDelivery)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newDelivery, ((OrderHistoryItem) obj).newDelivery)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldCommission, ((OrderHistoryItem) obj).oldCommission)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newCommission, ((OrderHistoryItem) obj).newCommission)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldTotalPrice, ((OrderHistoryItem) obj).oldTotalPrice)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newTotalPrice, ((OrderHistoryItem) obj).newTotalPrice)) {
                return false;
            }
            // Timestamps take part in equality, so two items that differ only in syncedAt are
            // unequal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, ((OrderHistoryItem) obj).createdAt)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, ((OrderHistoryItem) obj).updatedAt)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, ((OrderHistoryItem) obj).deletedAt)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, ((OrderHistoryItem) obj).syncedAt)) {
                return false;
            }
        }
        return true;
    }
}
