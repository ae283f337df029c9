package app.notify

import app.product3.ProductListState
import kotlinx.coroutines.CoroutineScope
import x0.b0_2

class PendingSyncTask(private val s: ProductListState, private val scope: b0_2) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val products = s.productsWithSummary.products

        // An empty product list does nothing; otherwise b0_2.i is called with scope and 0.
        if (products.isNotEmpty()) {
            b0_2.i(scope, 0)
        }
    }
}
