package app.product2

import app.measure.ProductFormState
import app.flow6.formatNumber
import app.measure.copy
import kotlinx.coroutines.flow.update

class ScaleLabelUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        var current: ProductFormState
        current = viewModel.state.value
        // A failed lookup or no product returns without touching state.
        val product = viewModel.sessionRepository.findByCode(current.barcode).getOrNull() ?: return
        val p = formatNumber(product.price, 2)
        viewModel.state.update {
            // The symbol is read inside update, so it reflects the currency at write time, not
            // current's.
            val p2 = "$p ${it.currency.symbol}"
            it.copy(
                productAlreadyExistsModel = product.model,
                productAlreadyExistsPrice = p2
            )
        }
    }
}
