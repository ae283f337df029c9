/*
 * Holds the order table's styling values, its variant, the preview state and an event callback,
 * and when invoked as a scaffold's content lambda draws them as a full-size ScrollableList. The
 * scaffold's padding is applied first, then the screen padding, so the list clears the scaffold's
 * bars and keeps its own margin inside them.
 */
package app.orders.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cart.CartEvent
import app.cart.OrderPreviewState
import app.ui.components.ScrollableList
import app.theme.Dimens
import ordertable.OrderTableContent

/**
 * The padded preview list: a scaffold's content, drawn with the padding that the scaffold gives.
 */
class PaddedContentLambda(
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val cornerRadius: Float,
    val elevation: Float,
    val borderWidth: Float,
    val iconSize: Float,
    val variant: Int,
    val modifier: OrderPreviewState,
    val content: (CartEvent) -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The two padding calls stack, so the inset from each edge is the scaffold's value plus
        // Dimens.screenPadding.
        ScrollableList(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(Dimens.screenPadding),
            // The list content is rebuilt only when one of the keys changes
            content = remember(horizontalPadding, verticalPadding, cornerRadius, elevation, borderWidth, iconSize, variant, modifier, content) {
                // The callback goes into the table as its event handler, and it is also one of the
                // remember keys, so a caller that passes a new lambda on every recomposition
                // rebuilds the list content each time.
                OrderTableContent(
                    horizontalPadding,
                    verticalPadding,
                    cornerRadius,
                    elevation,
                    borderWidth,
                    iconSize,
                    variant,
                    modifier,
                    content
                )
            }
        )
    }
}
