package checkout

import app.flow6.plusElement
import app.order2.OrderForm
import app.order2.OrderFormProductItem

private suspend fun CheckoutViewModel.saveSnapshot() {
    val form = stateFlow.value
    // Rows without a selected product are left out of the stored form.
    val products = form.products
        .filter { it.selectedProduct != null }
        .map {
            OrderFormProductItem(it.selectedProduct, it.model, it.serialNumber, it.unit, it.isGift, it.quantity)
        }
    // The stored form always ends with an empty product row.
    val emptyItem = CartItem()
    val orderForm = OrderForm(
        orderId,
        form.fullName,
        form.phoneNumber,
        products.plusElement(
            OrderFormProductItem(
                emptyItem.selectedProduct,
                emptyItem.model,
                emptyItem.serialNumber,
                emptyItem.unit,
                emptyItem.isGift,
                emptyItem.quantity,
            ),
        ),
        form.email,
        form.address,
        form.city,
        form.deliveryDate,
        form.comment,
        form.paymentMethod,
        form.deliveryMethod,
        form.discount,
        form.isEditing,
        form.orderStatus,
    )
    // New orders are stored on every call.
    if (!stateFlow.value.isEditing) {
        repository.storeRecord(orderForm)
    } else {
        // While editing, only store when the form differs from the previous state.
        if (previousState != null && stateFlow.value.hasChanges(previousState!!)) {
            repository.storeRecord(orderForm)
        }
    }
}
