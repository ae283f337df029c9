/*
 * Forwards every product list intent unchanged to the view model's onEvent, giving callers a plain
 * one-argument callback.
 */
package app.notify

import app.product3.ProductListIntent
import app.product3.ProductViewModel

/**
 * Function reference to [ProductViewModel.onEvent].
 */
class ProductListEventReference(
    private val viewModel: ProductViewModel,
) : Function1<ProductListIntent, Unit> {
    override fun invoke(
        p0: ProductListIntent,
    ) {
        viewModel.onEvent(p0)
    }
}
