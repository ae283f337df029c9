/*
 * Holds what an order details screen needs and renders one of two pieces by index. Index 0 draws a
 * top bar titled with the order number and two menu actions, and any other index draws the order
 * details content itself. The two constructors take the same values in a different order, and that
 * order alone sets the index.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.MenuActionLauncher
import app.ui9.StringResources
import app.features.TopBars
import app.orderdetails.ui.OrderDetailsState
import app.screens.orderDetails
import dev.icerock.moko.resources.compose.stringResource

class TitledContent {

    @JvmField val index: Int
    @JvmField val state: OrderDetailsState
    @JvmField val onPrimaryAction: (Any?) -> Unit
    @JvmField val changed: Int
    @JvmField val onSecondaryAction: (Any?) -> Unit

    constructor(
        state: OrderDetailsState,
        onPrimaryAction: (Any?) -> Unit,
        changed: Int,
        onSecondaryAction: (Any?) -> Unit
    ) {
        this.index = 0
        this.state = state
        this.onPrimaryAction = onPrimaryAction
        this.changed = changed
        this.onSecondaryAction = onSecondaryAction
    }

    constructor(
        state: OrderDetailsState,
        onPrimaryAction: (Any?) -> Unit,
        onSecondaryAction: (Any?) -> Unit,
        changed: Int
    ) {
        this.index = 1
        this.state = state
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.changed = changed
    }

    @Composable
    fun renderContent() {
        when (index) {
            0 -> {
                // When the state has no order yet, the title is formatted with an empty number.
                val title = stringResource(
                    StringResources.orderNumber,
                    state.order?.number ?: ""
                )
                // Keying remember on each callback keeps the same launcher across recompositions
                // until that callback changes.
                val primaryClick = remember(onPrimaryAction) {
                    MenuActionLauncher(onPrimaryAction, 24)
                }
                val secondaryClick = remember(onSecondaryAction) {
                    MenuActionLauncher(onSecondaryAction, 25)
                }
                TopBars.topBar(
                    title,
                    true,
                    primaryClick,
                    secondaryClick,
                )
            }

            else -> orderDetails(
                state,
                onPrimaryAction,
                onSecondaryAction,
            )
        }
    }

    @Composable
    operator fun invoke() {
        // Lets the instance be called like a composable lambda; it only delegates to
        // renderContent.
        renderContent()
    }
}
