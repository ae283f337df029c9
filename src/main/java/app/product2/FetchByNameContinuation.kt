/*
 * Looks up a product by the model field's slug and, if found, loads it into the form as sessionId,
 * snapshot and state.
 */
package app.product2

import app.util.withItemDetails
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.fetchByName() {
    val model = state.value.model
    val product = sessionRepository.findBySlug(model).getOrNull() ?: return
    sessionId = product.productId
    lastSnapshot = product
    state.update { product.withItemDetails(it) }
    ListRefresher(this).run()
}
