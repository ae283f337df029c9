package app.product2

import app.util.StringFormatter
import kotlinx.coroutines.flow.update

class NameLabelUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val current = viewModel.state.value
        // A failed lookup or no match leaves state unchanged.
        val product = viewModel.movementRepository.findByProductName(current.productName).getOrNull() ?: return
        val formattedPrice = StringFormatter.formatAsync(product.price, 2)
        viewModel.state.update {
            // The price comes from the earlier lookup, the symbol from state at write time.
            val label = "$formattedPrice ${it.selectedCurrency.symbol}"
            it.copy(
                id = product.amount,
                priceLabel = label
            )
        }
    }
}
