package app.notify

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import itemcallbacks.ItemCallback
import productcomponents.ProductListItem
import product.list.ProductListItem
import summary.ProductsWithSummary
import app.listing.SelectionState
import app.listing.SelectionState2
import java.util.UUID

/**
 * Content of one product list row: remembers the row's selection state and
 * callbacks, draws the item and a divider below every row but the last.
 */
class ProductListItemsRenderer(
    @JvmField val items: List<*>,
    @JvmField val selectionState: SelectionState,
    @JvmField val isSelectionMode: Boolean?,
    @JvmField val showDetails: Boolean,
    @JvmField val onSelectionChange: (String) -> Unit,
    @JvmField val parentChanged: Int,
    @JvmField val onClick: (UUID) -> Unit,
    @JvmField val onEdit: (UUID) -> Unit,
    extraFlags: Int,
    @JvmField val onDelete: (UUID) -> Unit,
    @JvmField val onFavorite: (UUID) -> Unit,
    @JvmField val listState: ProductsWithSummary,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
            // Every element of items must be a ProductListItem; any other type throws here.
            val item = items[index] as ProductListItem
            val state = selectionState
            val selections = state.selectedItems
            // The holder is rebuilt only when selections or the row's product changes, or nothing
            // is stored yet. Items missing from the map start as NOTHING_SELECTED.
            val selectionHolder = remember(selections, item.productId) {
                mutableStateOf(state.selectedItems.getOrDefault(item.productId, SelectionState2.NOTHING_SELECTED))
            }
            val selection = selectionHolder.value
            // A null isSelectionMode counts as off.
            val selectionMode = isSelectionMode == true
            val details = showDetails

            val selectionCallback = onSelectionChange
            val onSelect = remember(selectionCallback) { { photo: String -> selectionCallback(photo) } }

            val click = onClick
            // Each callback is rebuilt when either the handler or the item changes, so a reused
            // row never fires with a previous item. Otherwise the stored instance is passed again.
            val wrappedOnClick = remember(click, item) {
                // Kinds 1 to 4 are used for click, edit, delete and favorite here.
                ItemCallback(click, item, 1)
            }

            val edit = onEdit
            val wrappedOnEdit = remember(edit, item) {
                ItemCallback(edit, item, 2)
            }

            val delete = onDelete
            val wrappedOnDelete = remember(delete, item) {
                ItemCallback(delete, item, 3)
            }

            val favorite = onFavorite
            val wrappedOnFavorite = remember(favorite, item) {
                ItemCallback(favorite, item, 4)
            }

            ProductListItem(
                item,
                selection,
                details,
                selectionMode,
                onSelect,
                Modifier,
                wrappedOnClick,
                wrappedOnEdit,
                wrappedOnDelete,
                wrappedOnFavorite,
            )
            // Divider below every row except the last one.
            if (index < listState.products.lastIndex) {
                HorizontalDivider()
            }
    }
}
