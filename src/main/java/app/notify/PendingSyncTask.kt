package app.notify

import app.product3.ProductListState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

class PendingSyncTask(private val s: ProductListState, private val scope: LazyListState) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val products = s.productsWithSummary.products

        // An empty product list does nothing; otherwise the list is scrolled back to its first item.
        if (products.isNotEmpty()) {
            scope.scrollToItem(0)
        }
    }
}
