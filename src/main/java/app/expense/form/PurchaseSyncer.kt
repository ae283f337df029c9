/*
 * Records one edit of an order as a history entry. syncChanges diffs the old and new product lists
 * and order fields, keeps only the changed values together with their previous values, and passes
 * the resulting OrderHistoryItem to localStore.replaceOrders. Each call makes a new entry id and
 * asks remote for the editor value before building the entry.
 */
package app.expense.form

import app.history.OrderHistoryProduct
import app.items2.ItemRepository
import app.order2.Order
import app.orderhistory.model.OrderHistoryItem
import app.profile.ProfileSource
import java.util.UUID

class PurchaseSyncer(
    private val localStore: ProfileSource,
    private val remote: ItemRepository,
) {

    suspend fun syncChanges(
        oldOrder: Order,
        oldStoredProducts: List<OrderHistoryProduct>,
        newOrder: Order,
        newStoredProducts: List<OrderHistoryProduct>,
    ) {
        // Matching uses equals. A product that is equal in both lists lands in neither result,
        // while one whose old and new entries differ lands in both.
        val addedProducts = newStoredProducts.filter { it !in oldStoredProducts }
        val removedProducts = oldStoredProducts.filter { it !in newStoredProducts }

        val addedIds = addedProducts.map { it.productId }
        val removedIds = removedProducts.map { it.productId }
        // These ids select the old copies of removed or altered products, which are stored as the
        // before-list.
        val updatedIds = removedIds.plus(addedIds)

        // A new value is kept only when it differs; the old value is kept alongside a kept new value, or when the customer is removed.
        val newCustomer = newOrder.customer.takeIf { oldOrder.customer?.customerId != it?.customerId }
        val newStatus = newOrder.getStatus().takeIf { oldOrder.getStatus() != it }
        val newComment = newOrder.comment.takeIf { oldOrder.comment != it }
        // Discount and percentDiscount are recorded as a pair: a change to either keeps discount,
        // and a kept discount in turn keeps percentDiscount. For example, discount 5 to 5 with
        // only percentDiscount changed still stores both.
        val newDiscount = newOrder.discount.takeIf {
            oldOrder.discount != it || oldOrder.percentDiscount != newOrder.percentDiscount
        }
        val newPercentDiscount = newOrder.percentDiscount.takeIf { oldOrder.percentDiscount != it || newDiscount != null }
        val newDelivery = newOrder.delivery.takeIf { oldOrder.delivery != it }
        val newCommission = newOrder.commission.takeIf { oldOrder.commission != it }
        val newTotalPrice = newOrder.totalPrice.takeIf { oldOrder.totalPrice != it }
        // A fresh random id for each call, so repeated syncs of the same order add separate
        // entries.
        val orderHistoryId = UUID.randomUUID()

        // A null from remote is stored as an empty editor name.
        val editorName = remote.fetchEditorPhone() ?: ""

        val updatedProducts = oldStoredProducts.filter { it.productId in updatedIds }

        // Empty product lists are stored as null.
        // The times are stamped when the history is stored.
        val item = OrderHistoryItem(
            orderHistoryId,
            newOrder.orderId,
            editorName,
            oldOrder.customer.takeIf { it?.customerId != newOrder.customer?.customerId },
            newCustomer,
            oldOrder.comment.takeIf { newComment != null },
            newComment,
            oldOrder.getStatus().takeIf { newStatus != null },
            newStatus,
            updatedProducts.takeIf(List<OrderHistoryProduct>::isNotEmpty),
            addedProducts.takeIf(List<OrderHistoryProduct>::isNotEmpty),
            oldOrder.discount.takeIf { newDiscount != null },
            newDiscount,
            oldOrder.percentDiscount.takeIf { newPercentDiscount != null },
            newPercentDiscount,
            oldOrder.delivery.takeIf { newDelivery != null },
            newDelivery,
            oldOrder.commission.takeIf { newCommission != null },
            newCommission,
            oldOrder.totalPrice.takeIf { newTotalPrice != null },
            newTotalPrice,
            null,
            null,
            null,
            null,
        )

        localStore.replaceOrders(listOf(item))
    }

    suspend fun loadProfile(uuid: UUID) = localStore.isDeviceRegistered(uuid)
}
