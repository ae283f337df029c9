package app.product2

import app.util.withItemDetails
import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.fetchByCode() {
    val barcode = selection.value.barcode
    // A failed or empty lookup returns here, leaving currentId and state unchanged.
    val product = sessionRepository.findByCode(barcode).getOrNull() ?: return
    currentId = product.productId
    state.update { withItemDetails(product, it) }
}
