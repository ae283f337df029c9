/*
 * Fills a lazy list scope from the products read once per call. It registers the item count and a
 * key function, then for each index builds a row renderer with every callback and invokes it
 * within the item scope.
 */
package app.notify

import androidx.compose.foundation.lazy.LazyListScope
import summary.ProductsWithSummary
import app.listing.SelectionState
import java.util.UUID

/**
 * Lazy column content of the product list: one [ProductListItemsRenderer] row
 * per item of [listState], keyed by the item's id.
 */
class ProductListLazyContent(
    @JvmField val listState: ProductsWithSummary,
    @JvmField val selectionState: SelectionState,
    @JvmField val isSelectionMode: Boolean?,
    @JvmField val showDetails: Boolean,
    @JvmField val onSelectionChange: (String) -> Unit,
    @JvmField val parentChanged: Int,
    @JvmField val onClick: (UUID) -> Unit,
    @JvmField val onEdit: (UUID) -> Unit,
    @JvmField val extraFlags: Int,
    @JvmField val onDelete: (UUID) -> Unit,
    @JvmField val onFavorite: (UUID) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        p0: LazyListScope,
    ) {
        val state = listState
        val items = state.products
        val size = items.size
        // Keys rows by productId so that remembered row state follows a product when the list
        // reorders. Two products sharing an id would produce duplicate keys, and lazy lists reject
        // those.
        val key = { index: Int -> items[index].productId }
        p0.items(size, key) { index ->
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
            )(this, index)
        }
    }
}
