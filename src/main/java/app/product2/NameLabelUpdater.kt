/*
 * Looks up the product whose slug is the form's model and shows that product's model and price
 * label in the state.
 */
package app.product2

import app.flow6.formatNumber
import app.measure.copy
import kotlinx.coroutines.flow.update

class NameLabelUpdater(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        val current = viewModel.state.value
        // A failed or null lookup ends the run with the state untouched.
        val product = viewModel.sessionRepository.findBySlug(current.model).getOrNull() ?: return
        // The price is formatted once, outside update, so a retried update lambda reuses the same
        // text.
        val formattedPrice = formatNumber(product.price, 2)
        viewModel.state.update {
            val label = "$formattedPrice ${it.currency.symbol}"
            it.copy(
                productAlreadyExistsModel = product.model,
                productAlreadyExistsPrice = label
            )
        }
    }
}
