package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import app.enums.ProductMovement
import app.theme.Dimens
import ui.OnProductMovementClicked

/**
 * A product's movements (kind 7 of the switch `app/ui/compose/DispatchLambda`, out): each movement as its
 * [ProductMovementItem] in the product's [unit], its prices and note only with [showDetails], a divider inset on both
 * sides between two rows; a tap sends OnProductMovementClicked with the movement's order.
 */
fun LazyListScope.productMovementItems(movements: List<ProductMovement>, unit: String, showDetails: Boolean, onEvent: (Any) -> Unit) {
    itemsIndexed(movements, key = { _, movement -> movement.movementId }) { index, movement ->
        ProductMovementItem(movement, unit, showDetails) { onEvent(OnProductMovementClicked(movement.orderId)) }
        // A divider follows every row but the last.
        if (index < movements.lastIndex) {
            HorizontalDivider(Modifier.padding(horizontal = Dimens.paddingMedium))
        }
    }
}
