/*
 * Builds an OrderForm from the current checkout state and passes it to the formatter's
 * storeRecord. Only rows with a picked product are kept, plus one blank row. A new order is always
 * stored; an edited one only when previousState is set and hasChanges finds a difference.
 */
package checkout

import app.order2.OrderForm
import app.order2.OrderFormProductItem

internal suspend fun CheckoutViewModel.saveSnapshot() {
    val form = stateFlow.value
    // Rows without a selectedProduct are dropped, so three rows with one unpicked give two items
    // before the blank row is added.
    val products = form.products
        .filter { (it as ProductItem).selectedProduct != null }
        .map { it as ProductItem
            OrderFormProductItem(it.selectedProduct, it.model, it.amount, it.price, it.purchasePrice, it.inStock)
        }
    // The stored form always ends with an empty product row.
    val emptyItem = ProductItem()
    val orderForm = OrderForm(
        orderId,
        form.fullName,
        form.comment,
        products.plus(
            OrderFormProductItem(
                emptyItem.selectedProduct,
                emptyItem.model,
                emptyItem.amount,
                emptyItem.price,
                emptyItem.purchasePrice,
                emptyItem.inStock,
            ),
        ),
        form.commission,
        form.delivery,
        form.discount,
        form.number,
        form.photo,
        form.customer,
        form.rateType,
        form.currency,
        form.isEditing,
        form.orderType,
    )
    if (!stateFlow.value.isEditing) {
        formatter.storeRecord(orderForm)
    } else {
        // While editing, only store when the form differs from the previous state.
        if (previousState != null && stateFlow.value.hasChanges(previousState!!)) {
            formatter.storeRecord(orderForm)
        }
    }
}
