package checkout

import app.order2.OrderForm
import app.order2.OrderFormProductItem
import kotlinx.collections.immutable.toImmutableList

/**
 * The kept order form put back into the form: app.util's buildInitialState (whose file can't
 * compile yet), here on the state's own copy. Every row starts with its hints hidden.
 */
fun buildInitialState(orderForm: OrderForm, initialState: OrderFormState): OrderFormState {
    val products = (orderForm.productItems as List<OrderFormProductItem>).map {
        ProductItem(selectedProduct = it.selectedProduct, model = it.model, amount = it.amount, oldAmount = it.amount,
            price = it.price, inStock = it.inStock, purchasePrice = it.purchasePrice)
    }.toImmutableList()
    return OrderFormState.`copy$default`(initialState, false, false, orderForm.isEditing, orderForm.number, null, orderForm.orderType, null, null, null, null, false, null, null, orderForm.comment, orderForm.commission, orderForm.delivery, orderForm.discount, null, orderForm.rateType, false, products, null, orderForm.photo, null, null, orderForm.selectedCustomer, false, orderForm.currency, false, false, false, null, null, false, false, false, -173400109, 15)
}
