/*
 * Stores one change record for an order as an immutable value: who edited it, when, and the before
 * and after values for the customer, comment, status, products, discount, percent flag, delivery,
 * commission and total price. Each before and after value sits in a nullable field, so either side
 * can be absent; the constructor requires only the history id, order id, editor phone number and
 * the created and updated times. equals, hashCode and toString each walk all twenty-five fields in
 * declaration order, so adding a field means updating all three and the constructor.
 */
package app.orders4;

import java.util.List;
import java.util.UUID;

import app.order2.OrderStatus;
import kotlinx.datetime.Instant;
import customers.Customer;
import kotlin.jvm.internal.Intrinsics;

/**
 * OrderHistoryEntity represents a record of changes to an order.
 * It stores information about the old and new values of various order fields,
 * as well as metadata such as when the change was made and who made it.
 */
public final class OrderHistoryEntity {

	/**
	 * Identifies this history record itself, as distinct from orderId, which links it to the order
	 * that changed.
	 */
	public final UUID orderHistoryId;
	
	public final UUID orderId;
	
	/**
	 * Required non-null; the only String field the constructor checks.
	 */
	public final String editorPhoneNumber;
	
	/**
	 * Either customer may be null; equals uses Customer's equals and hashCode uses its hashCode,
	 * so those two must agree for this entity to keep equal records hashing alike.
	 */
	public final Customer oldCustomer;
	
	public final Customer newCustomer;
	
	public final String oldComment;
	
	public final String newComment;
	
	/**
	 * Compared by identity in equals but hashed through hashCode, so two records compare equal
	 * only when they hold the same status instance.
	 */
	public final OrderStatus oldOrderStatus;
	
	public final OrderStatus newOrderStatus;
	
	/**
	 * Raw List with no element type; equals and hashCode delegate to the list's own, which for
	 * standard lists compare elements in order, so the same products in a different order make two
	 * records unequal.
	 */
	public final List oldProducts;
	
	public final List newProducts;
	
	/**
	 * Boxed Double, so null is possible; equality then uses Double.equals, under which NaN equals
	 * NaN and 0.0 differs from -0.0.
	 */
	public final Double oldDiscount;
	
	public final Double newDiscount;
	
	/**
	 * Boxed Boolean, so it may be null as well as true or false; hashCode adds 0 for null.
	 */
	public final Boolean oldPercentDiscount;
	
	public final Boolean newPercentDiscount;
	
	public final Double oldDelivery;
	
	public final Double newDelivery;
	
	public final Double oldCommission;
	
	public final Double newCommission;
	
	public final Double oldTotalPrice;
	
	public final Double newTotalPrice;
	
	/**
	 * createdAt and updatedAt are required, while deletedAt and syncedAt may be null.
	 */
	public final Instant createdAt;
	
	public final Instant updatedAt;
	
	public final Instant deletedAt;
	
	public final Instant syncedAt;
	
	/**
	 * Arguments follow declaration order; swapping two arguments of the same type, such as an old
	 * and a new value, compiles but stores them reversed.
	 */
	public OrderHistoryEntity(UUID orderHistoryId, UUID orderId, String editorPhoneNumber,
			Customer oldCustomer, Customer newCustomer, String oldComment,
			String newComment, OrderStatus oldOrderStatus, OrderStatus newOrderStatus,
			List oldProducts, List newProducts, Double oldDiscount,
			Double newDiscount, Boolean oldPercentDiscount, Boolean newPercentDiscount,
			Double oldDelivery, Double newDelivery, Double oldCommission,
			Double newCommission, Double oldTotalPrice, Double newTotalPrice,
			Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
		// Only these five arguments are checked; a null in any other argument is stored as is.
		Intrinsics.checkNotNullParameter(orderHistoryId, "order_history_id");
		Intrinsics.checkNotNullParameter(orderId, "order_id");
		Intrinsics.checkNotNullParameter(editorPhoneNumber, "editor_phone_number");
		Intrinsics.checkNotNullParameter(createdAt, "created_at");
		Intrinsics.checkNotNullParameter(updatedAt, "updated_at");
		// Initialize all properties with the provided values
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
	
	/**
	 * Checks the fields one by one in declaration order and returns false at the first difference;
	 * a null or non-OrderHistoryEntity argument fails the instanceof check.
	 */
	@Override
	public final boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(!(o instanceof OrderHistoryEntity)) {
			return false;
		}
		OrderHistoryEntity that = (OrderHistoryEntity) o;
		UUID orderHistoryId = that.orderHistoryId;
		// Intrinsics.areEqual returns true for two nulls and otherwise calls equals on the first
		// value.
		if(!Intrinsics.areEqual(this.orderHistoryId, orderHistoryId)) {
			return false;
		} else if(!Intrinsics.areEqual(orderId, that.orderId)) {
			return false;
		} else if(!Intrinsics.areEqual(editorPhoneNumber, that.editorPhoneNumber)) {
			return false;
		} else if(!Intrinsics.areEqual(oldCustomer, that.oldCustomer)) {
			return false;
		} else if(!Intrinsics.areEqual(newCustomer, that.newCustomer)) {
			return false;
		} else if(!Intrinsics.areEqual(oldComment, that.oldComment)) {
			return false;
		} else if(!Intrinsics.areEqual(newComment, that.newComment)) {
			return false;
		} else if(oldOrderStatus != that.oldOrderStatus) {
			return false;
		} else if(newOrderStatus != that.newOrderStatus) {
			return false;
		} else if(!Intrinsics.areEqual(oldProducts, that.oldProducts)) {
			return false;
		} else if(!Intrinsics.areEqual(newProducts, that.newProducts)) {
			return false;
		} else if(!Intrinsics.areEqual(oldDiscount, that.oldDiscount)) {
			return false;
		} else if(!Intrinsics.areEqual(newDiscount, that.newDiscount)) {
			return false;
		} else if(!Intrinsics.areEqual(oldPercentDiscount, that.oldPercentDiscount)) {
			return false;
		} else if(!Intrinsics.areEqual(newPercentDiscount, that.newPercentDiscount)) {
			return false;
		} else if(!Intrinsics.areEqual(oldDelivery, that.oldDelivery)) {
			return false;
		} else if(!Intrinsics.areEqual(newDelivery, that.newDelivery)) {
			return false;
		} else if(!Intrinsics.areEqual(oldCommission, that.oldCommission)) {
			return false;
		} else if(!Intrinsics.areEqual(newCommission, that.newCommission)) {
			return false;
		} else if(!Intrinsics.areEqual(oldTotalPrice, that.oldTotalPrice)) {
			return false;
		} else if(!Intrinsics.areEqual(newTotalPrice, that.newTotalPrice)) {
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
	 * Folds every field into a chain that adds each hash and multiplies by 31, in the order equals
	 * checks them, with 0 for each null and wrap-around on overflow. For example, if
	 * orderHistoryId hashes to 1 and orderId to 2, hash is 31 and hash1 is (2 + 31) * 31 = 1023.
	 */
	@Override
	public final int hashCode() {
		int hash = orderHistoryId.hashCode() * 31;
		// The ids, the editor phone number and the created and updated times are hashed without a
		// null check, relying on the constructor's checks.
		int hash1 = (orderId.hashCode() + hash) * 31;
		int hash2 = (hash1 + editorPhoneNumber.hashCode()) * 31;
		int zero = 0;
		Customer oldCustomer = this.oldCustomer;
		int hash3 = (hash2 + (oldCustomer == null ? 0 : oldCustomer.hashCode())) * 31;
		Customer newCustomer = this.newCustomer;
		int hash4 = (hash3 + (newCustomer == null ? 0 : newCustomer.hashCode())) * 31;
		String oldComment = this.oldComment;
		int hash5 = (hash4 + (oldComment == null ? 0 : oldComment.hashCode())) * 31;
		String newComment = this.newComment;
		int hash6 = (hash5 + (newComment == null ? 0 : newComment.hashCode())) * 31;
		OrderStatus oldOrderStatus = this.oldOrderStatus;
		int hash7 = (hash6 + (oldOrderStatus == null ? 0 : oldOrderStatus.hashCode())) * 31;
		OrderStatus newOrderStatus = this.newOrderStatus;
		int hash8 = (hash7 + (newOrderStatus == null ? 0 : newOrderStatus.hashCode())) * 31;
		List oldProducts = this.oldProducts;
		int hash9 = (hash8 + (oldProducts == null ? 0 : oldProducts.hashCode())) * 31;
		List newProducts = this.newProducts;
		int hash10 = (hash9 + (newProducts == null ? 0 : newProducts.hashCode())) * 31;
		Double oldDiscount = this.oldDiscount;
		int hash11 = (hash10 + (oldDiscount == null ? 0 : oldDiscount.hashCode())) * 31;
		Double newDiscount = this.newDiscount;
		int hash12 = (hash11 + (newDiscount == null ? 0 : newDiscount.hashCode())) * 31;
		Boolean oldPercentDiscount = this.oldPercentDiscount;
		int hash13 = (hash12 + (oldPercentDiscount == null ? 0 : oldPercentDiscount.hashCode())) * 31;
		Boolean newPercentDiscount = this.newPercentDiscount;
		int hash14 = (hash13 + (newPercentDiscount == null ? 0 : newPercentDiscount.hashCode())) * 31;
		Double oldDelivery = this.oldDelivery;
		int hash15 = (hash14 + (oldDelivery == null ? 0 : oldDelivery.hashCode())) * 31;
		Double newDelivery = this.newDelivery;
		int hash16 = (hash15 + (newDelivery == null ? 0 : newDelivery.hashCode())) * 31;
		Double oldCommission = this.oldCommission;
		int hash17 = (hash16 + (oldCommission == null ? 0 : oldCommission.hashCode())) * 31;
		Double newCommission = this.newCommission;
		int hash18 = (hash17 + (newCommission == null ? 0 : newCommission.hashCode())) * 31;
		Double oldTotalPrice = this.oldTotalPrice;
		int hash19 = (hash18 + (oldTotalPrice == null ? 0 : oldTotalPrice.hashCode())) * 31;
		Double newTotalPrice = this.newTotalPrice;
		int hash20 = (hash19 + (newTotalPrice == null ? 0 : newTotalPrice.hashCode())) * 31;
		int hash21 = (createdAt.hashCode() + hash20) * 31;
		int hash22 = (updatedAt.hashCode() + hash21) * 31;
		Instant deletedAt = this.deletedAt;
		int hash23 = (hash22 + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
		Instant syncedAt = this.syncedAt;
		// The last field gets no multiply, so syncedAt adds its hash directly, or 0 when null.
		return hash23 + (syncedAt != null ? syncedAt.hashCode() : zero);
	}
	
	/**
	 * Prints column-style names such as old_customer, and relies on each nested value's own
	 * toString for customers, statuses and product lists.
	 */
	@Override
	public final String toString() {
		return "OrderHistoryEntity(order_history_id=" + orderHistoryId
				+ ", order_id=" + orderId
				+ ", editor_phone_number=" + editorPhoneNumber
				+ ", old_customer=" + oldCustomer
				+ ", new_customer=" + newCustomer
				+ ", old_comment=" + oldComment
				+ ", new_comment=" + newComment
				+ ", old_order_status=" + oldOrderStatus
				+ ", new_order_status=" + newOrderStatus
				+ ", old_products=" + oldProducts
				+ ", new_products=" + newProducts
				+ ", old_discount=" + oldDiscount
				+ ", new_discount=" + newDiscount
				+ ", old_percent_discount=" + oldPercentDiscount
				+ ", new_percent_discount=" + newPercentDiscount
				+ ", old_delivery=" + oldDelivery
				+ ", new_delivery=" + newDelivery
				+ ", old_commission=" + oldCommission
				+ ", new_commission=" + newCommission
				+ ", old_total_price=" + oldTotalPrice
				+ ", new_total_price=" + newTotalPrice
				+ ", created_at=" + createdAt
				+ ", updated_at=" + updatedAt
				+ ", deleted_at=" + deletedAt
				+ ", synced_at=" + syncedAt + ")";
	}
}
