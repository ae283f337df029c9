/*
 * Draws the product list's top-bar overflow menu in one of two modes fixed at construction: kind 1
 * draws the more-vertical button and a DropdownMenu, and inside that menu a kind-0 instance draws
 * the items. Every click becomes an EventEmitter built from a number and onAction, so the menu
 * opens and closes only when the handler of those events updates state.
 */
package app.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.product.form.EventEmitter
import app.product3.ProductListState
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/**
 * Only the two secondary constructors can call this private one, so kind is always 0 or 1; they
 * differ only in whether state comes first or last.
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
                // Only a value of exactly true adds the recalculation item and its divider;
                // otherwise export is the first item.
                if (state.canRecalculatePrices == true) {
                    DropdownMenuItem(
                        text = { RecalculateAllPricesText() },
                        onClick = remember(onAction) { EventEmitter(29, onAction) },
                        leadingIcon = { Icon(Icons.Outlined.Edit, contentDescription = null) }
                    )
                    Divider()
                }
                // The products' export (the view model's event); the recalculation (FOURTEENTH_INSTANCE, an index
                // past 28), the menu's toggle, its export and the contact go through app.product.form.EventEmitter
                // (kinds 29, 24, 21 and 25).
                DropdownMenuItem(
                    text = { Text(stringResource(StringResources.menuExport)) },
                    onClick = remember(onAction) { val close = EventEmitter(24, onAction); val export = EventEmitter(21, onAction); { close(); export() } },
                )
                // Each onClick is remembered per onAction and keeps its emitter until onAction
                // changes; the export item above builds two emitters in one remember and fires 24
                // before 21.
                DropdownMenuItem(
                    text = { ContactDevelopersText() },
                    onClick = remember(onAction) { EventEmitter(25, onAction) },
                    leadingIcon = { Icon(Icons.Outlined.Email, contentDescription = null) }
                )
            }

            else -> {
                // TopStart anchors the menu at the button's top-left corner, and the offset of 2
                // dp right and 38 dp up makes the menu overlap the button.
                Box(contentAlignment = Alignment.TopStart) {
                    // The button and the menu's dismissal both send 24, so either one raises the
                    // same toggle event.
                    IconButton(
                        onClick = remember(onAction) { EventEmitter(24, onAction) },
                        content = { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                    )
                    // The menu's visibility follows state.showTopAppBarMenu, so it closes only
                    // when the handler of the toggle event changes that state.
                    DropdownMenu(
                        expanded = state.showTopAppBarMenu,
                        onDismissRequest = remember(onAction) { EventEmitter(24, onAction) },
                        modifier = Modifier.background(Color.White),
                        offset = DpOffset(2.dp, (-38).dp)
                    ) {
                        // The state-first constructor gives kind 0, so this nested instance draws
                        // only the items and opens no further menu, sharing onAction, flags and
                        // state with this one.
                        TopBarContent(state, onAction, flags)(this)
                    }
                }
            }
        }
    }
}
