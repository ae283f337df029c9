package app.product2

import app.measure.ProductFormState
import app.util.StringFormatter
import kotlinx.coroutines.flow.update

class ScaleLabelUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        var current: ProductFormState
        current = viewModel.state.value
        // A failed lookup or no product returns without touching state.
        val product = viewModel.movementRepository.findBySourceUri(current.sourceUri).getOrNull() ?: return
        val p = StringFormatter.formatAsync(product.price, 2)
        viewModel.state.update {
            // The symbol is read inside update, so it reflects selectedCurrency at write time, not
            // current's.
            val p2 = "$p ${it.selectedCurrency.symbol}"
            it.copy(
                id = product.amount,
                priceLabel = p2
            )
        }
    }
}
