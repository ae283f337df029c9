/*
 * Draws one pager page: 0 is the product card, 1 the orders screen or a centered spinner, and any
 * other page draws nothing; each page stays empty while its state reports rights loading.
 */
package app.product.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.measure.ProductFormState
import app.period2.TimePeriodState
import app.ui.showProductCard
import app.util.OrdersScreen
import ui.ProductMovementState

internal class ProductPagerContent(
    private val state: ProductFormState,
    private val onEvent: (Any) -> Unit,
    private val editable: Boolean,
    private val movement: ProductMovementState,
    private val editor: TimePeriodState,
    private val onPageChange: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(page: Int) {
        when (page) {
            0 -> if (!state.isRightsLoading) {
                showProductCard(state = state, onEvent = onEvent)
            }
            // The spinner shows when editable is true and shouldShowAd is true or null; only an
            // explicit false lets the orders screen through.
            1 -> if (editable && movement.shouldShowAd != false) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (!movement.isRightsLoading) {
                // Receives onPageChange, while page 0's card gets onEvent.
                OrdersScreen(state = movement, editor = editor, onPageChange = onPageChange)
            }
        }
    }
}
