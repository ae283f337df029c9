package app.notify

import productitems.ListState
import app.listing.SelectionState

/**
 * Lazy column content of the product list: one [ProductListItemsRenderer] row
 * per item of [listState], keyed by [ProductListLambdas.itemKey].
 */
class ProductListLazyContent(
    @JvmField val listState: ListState,
    @JvmField val selectionState: SelectionState,
    @JvmField val isSelectionMode: Boolean?,
    @JvmField val showDetails: Boolean,
    @JvmField val onSelectionChange: (Any) -> Unit,
    @JvmField val parentChanged: Int,
    @JvmField val onClick: (Any) -> Unit,
    @JvmField val onEdit: (Any) -> Unit,
    @JvmField val extraFlags: Int,
    @JvmField val onDelete: (Any) -> Unit,
    @JvmField val onFavorite: (Any) -> Unit,
) : Function1<x0.w_2, Unit> {
    override fun invoke(
        p0: x0.w_2,
    ) {
        val state = listState
        val items = state.items
        val itemKey = ProductListLambdas.itemKey
        // Size, keys, content types and the renderer all read the same items list, so every index
        // handed to a row lies within items.
        val size = items.size
        val key = t8.h_2(6, items, itemKey)
        val contentType = n0.y_2(items, 16)
        // The renderer gets the same listState, so its last-row divider check uses the list it
        // indexes.
        val itemContent = kotlin.jvm.internal.i_2.m(
            ProductListItemsRenderer(
                items,
                selectionState,
                isSelectionMode,
                showDetails,
                onSelectionChange,
                parentChanged,
                onClick,
                onEdit,
                extraFlags,
                onDelete,
                onFavorite,
                state,
            ),
            true,
            -1091073711,
        )
        (p0 as x0.i_2).q(size, key, contentType, itemContent)
    }
}
