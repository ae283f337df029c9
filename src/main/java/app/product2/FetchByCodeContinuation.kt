package app.product2

import app.util.withItemDetails
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.fetchByCode() {
    val barcode = state.value.barcode
    // A failed or empty lookup returns here, leaving sessionId and state unchanged.
    val product = sessionRepository.findByCode(barcode).getOrNull() ?: return
    sessionId = product.productId
    // The stored product as it was, so that a save records only what the edit changed.
    lastSnapshot = product
    state.update { product.withItemDetails(it) }
    // Its categories start out checked, as for a product opened from the list.
    ListRefresher(this).run()
}
