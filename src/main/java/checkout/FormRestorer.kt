/*
 * Rebuilds the order form's state from a kept OrderForm. Each kept line becomes a ProductItem with
 * its hints hidden. The form's fields then replace the matching ones of the given initial state,
 * and its other fields stay as they were.
 */
package checkout

import app.order2.OrderForm
import app.order2.OrderFormProductItem
import kotlinx.collections.immutable.toImmutableList

/** The kept order form put back into the form: its lines, their hints hidden, and its fields. */
fun buildInitialState(
    orderForm: OrderForm,
    initialState: OrderFormState,
): OrderFormState {
    val data = orderForm.productItems as List<OrderFormProductItem>

    val productItems = data.map {
        val item = it.run {
            // oldAmount starts equal to amount, so a restored line begins with no change of
            // quantity recorded.
            ProductItem(
                selectedProduct = selectedProduct, model = model, amount = amount, oldAmount = amount,
                price = price, purchasePrice = purchasePrice, inStock = inStock, showProductHints = false)
        }

        item
    }

    val currency = orderForm.currency
    val products = productItems.toImmutableList()

    return initialState.run {
        // This calls the Kotlin-form copy extension, so every field not named here keeps
        // initialState's value.
        copy(
            isEditing = orderForm.isEditing, number = orderForm.number,
            orderType = orderForm.orderType,
            discount = orderForm.discount, delivery = orderForm.delivery,
            commission = orderForm.commission, photo = orderForm.photo,
            rateType = orderForm.rateType, products = products, comment = orderForm.comment,
            customer = orderForm.selectedCustomer, currency = currency)
    }
}
