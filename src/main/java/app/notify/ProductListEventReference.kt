package app.notify

import products.ProductListEvent
import app.product3.ProductViewModel

/**
 * Function reference to [ProductViewModel.onEvent].
 */
class ProductListEventReference(
    private val viewModel: ProductViewModel,
) : Function1<ProductListEvent, Unit> {
    /**
     * Forwards every event unchanged, with no filtering or mapping.
     */
    override fun invoke(
        p0: ProductListEvent,
    ) {
        viewModel.onEvent(p0)
    }
}
