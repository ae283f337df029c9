/*
 * Renders one lazy-list row for either a category or a seller, with the variant fixed by which
 * public constructor built the instance. Each constructor sets kind and stores its extra argument
 * in the shared data field: a delete callback for categories, or the sellers list state for
 * sellers. renderItem casts data back according to kind. It reads the item at index, looks up that
 * item's selection status by id in selectionState, and hands clicks to the injected callbacks.
 */
package analytics2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.listing.SelectionState
import app.listing.SelectionState2
import app.sellers.SellersListState
import app.sellers.update.Seller
import app.billing.SellerActionLauncher
import app.util.CategoryItem
import app.util.SellerItem
import categories.Category
import androidx.compose.material3.HorizontalDivider

/**
 * kind=0 lists categories, any other kind lists sellers.
 */
class ProductItemsContent private constructor(
    private val kind: Int,
    private val items: List<Any?>,
    private val selectionState: SelectionState,
    private val onItemClick: (Any?) -> Unit,
    private val data: Any?,
) {
    /**
     * Category form: sets kind to 0 and keeps onDelete in data, which is invoked on a long click.
     */
    constructor(
        items: List<Any?>,
        selectionState: SelectionState,
        onItemClick: (Any?) -> Unit,
        onDelete: (Any?) -> Unit,
    ) : this(0, items, selectionState, onItemClick, onDelete)

    /**
     * Seller form: sets kind to 1 and keeps sellersState in data, which is read only to decide
     * whether a divider follows.
     */
    constructor(
        items: List<Any?>,
        selectionState: SelectionState,
        sellersState: SellersListState,
        onItemClick: (Any?) -> Unit,
    ) : this(1, items, selectionState, onItemClick, sellersState)

    @Composable
    fun renderItem(delegate: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as Category
                // Keyed on the selectedItems instance, so the status is recomputed only when that
                // map is replaced; ids absent from the map show NOTHING_SELECTED.
                val selected by remember(selectionState.selectedItems) { mutableStateOf(selectionState.selectedItems.getOrDefault(item.categoryId, SelectionState2.NOTHING_SELECTED)) }
                @Suppress("UNCHECKED_CAST")
                val callback = data as (Any?) -> Unit
                CategoryItem(
                    isNested = true,
                    category = item,
                    selectionStatus = selected,
                    onItemClicked = { onItemClick(item) },
                    onLongClicked = { callback(item) },
                )
            }
            else -> {
                val item = items[index] as Seller
                val selected by remember(selectionState.selectedItems) { mutableStateOf(selectionState.selectedItems.getOrDefault(item.sellerId, SelectionState2.NOTHING_SELECTED)) }
                // Position is one-based, so index 0 is shown as 1.
                SellerItem(
                    seller = item,
                    position = index + 1,
                    selectionState = selected,
                    onSelectionStateUpdate = SellerActionLauncher(onItemClick, item, 0),
                    onDelete = SellerActionLauncher(onItemClick, item, 1),
                )
                // Divider between sellers, not after the last one
                if (index < (data as SellersListState).sellers.lastIndex) {
                    HorizontalDivider()
                }
            }
        }
    }
}
