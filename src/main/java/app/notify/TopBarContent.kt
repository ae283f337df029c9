package app.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.product3.ProductListState
import app.state.q_2
import q7.b_2
import app.util.je_2
import app.util.y1_2

/**
 * kind picks the content. 1 is the menu button with its dropdown, and 0 is the items inside that
 * dropdown. The public constructors differ only in argument order, which decides the kind.
 */
class TopBarContent private constructor(
    private val kind: Int,
    private val onAction: (Any?) -> Unit,
    private val flags: Int,
    private val state: ProductListState
) {
    // Actions of the searching top bar: the menu button and its dropdown
    constructor(onAction: (Any?) -> Unit, flags: Int, state: ProductListState) : this(1, onAction, flags, state)

    // Items shown inside the top bar dropdown
    constructor(state: ProductListState, onAction: (Any?) -> Unit, flags: Int) : this(0, onAction, flags, state)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Compared with true, so a null canRecalculatePrices hides this item and its
                // divider.
                if (state.canRecalculatePrices == true) {
                    // remember keyed on onAction reuses one callback object across recompositions
                    // until onAction changes.
                    DropdownMenuItem(
                        text = TopBarComposables.firstItemText,
                        onClick = remember(onAction) { ActionCallback(onAction, 21) },
                        leadingIcon = TopBarComposables.firstItemIcon
                    )
                    Divider()
                }
                DropdownMenuItem(
                    text = TopBarComposables.secondItemText,
                    onClick = remember(onAction) { ActionCallback(onAction, 22) },
                    leadingIcon = TopBarComposables.secondItemIcon
                )
            }

            else -> {
                Box(contentAlignment = b_2.f) {
                    IconButton(
                        onClick = remember(onAction) { ActionCallback(onAction, 19) },
                        content = TopBarComposables.menuIcon
                    )
                    // The menu's visibility follows state.showTopAppBarMenu, so it closes only
                    // when the handler of event 20 changes that state.
                    DropdownMenu(
                        expanded = state.showTopAppBarMenu,
                        onDismissRequest = remember(onAction) { ActionCallback(onAction, 20) },
                        modifier = Modifier.background(q_2.c, y1_2.a),
                        offset = je_2.n(2, -38)
                    ) {
                        // The dropdown body is a kind-0 instance built from the same state,
                        // callback and flags, so the items reflect the state the button sees.
                        TopBarContent(state, onAction, flags)(this)
                    }
                }
            }
        }
    }
}
