/*
 * Copies a stored order-history entity into the OrderHistoryItem model, field by field.
 */
package app.util

import app.orders4.OrderHistoryEntity
import app.orderhistory.model.OrderHistoryItem

/**
 * The arguments are positional, so their order must match OrderHistoryItem's constructor;
 * otherwise old and new values of the same type would swap silently.
 */
fun copyToModel(entity: OrderHistoryEntity): OrderHistoryItem {
    return entity.run {
        OrderHistoryItem(orderHistoryId, orderId, editorPhoneNumber, oldCustomer, newCustomer,
            oldComment, newComment, oldOrderStatus, newOrderStatus, oldProducts, newProducts, oldDiscount,
            newDiscount, oldPercentDiscount, newPercentDiscount, oldDelivery, newDelivery, oldCommission,
            newCommission, oldTotalPrice, newTotalPrice, createdAt, updatedAt, deletedAt, syncedAt)
    }
}
