package app.cart

import checkout.ProductItem

// Mode 0 takes the whole product item from the view state; any other mode only takes over its amount.
internal fun StateTransform(CartViewModel: CartViewModel, value: ProductItem, mode: Int): ProductItem {
    // Both branches read uiState when called, so the result follows the current view state.
    return when (mode) {
        0 -> CartViewModel.stateFlow.value.productItem
        else -> value.copy(amount = CartViewModel.stateFlow.value.amount)
    }
}
