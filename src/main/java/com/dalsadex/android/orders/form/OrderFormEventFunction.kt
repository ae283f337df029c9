/*
 * Adapts the checkout view model to a plain event callback, forwarding each OrderFormEvent to
 * handleEvent unchanged.
 */
package com.dalsadex.android.orders.form

import checkout.CheckoutViewModel
import checkout.OrderFormEvent

internal class OrderFormEventFunction(
    private val viewModel: CheckoutViewModel,
) : (OrderFormEvent) -> Unit {

    override fun invoke(orderFormEvent: OrderFormEvent) {
        viewModel.handleEvent(orderFormEvent)
    }
}
