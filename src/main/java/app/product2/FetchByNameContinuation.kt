package app.product2

import app.util.withItemDetails
import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.fetchByName() {
    val model = selection.value.model
    // A failed or empty slug lookup returns early, so nothing is updated.
    val product = sessionRepository.findBySlug(model).getOrNull() ?: return
    currentId = product.productId
    state.update { withItemDetails(product, it) }
}
