package app.notify

import app.invoice.l1_2
import itemcallbacks.ItemCallback
import productcomponents.ProductListItem
import productitems.ListState
import productitems.MessageItem
import app.listing.SelectionState
import app.listing.SelectionState2

/**
 * Content of one product list row: remembers the row's selection state and
 * callbacks, draws the item and a divider below every row but the last.
 */
class ProductListItemsRenderer(
    @JvmField val items: List<*>,
    @JvmField val selectionState: SelectionState,
    @JvmField val isSelectionMode: Boolean?,
    @JvmField val showDetails: Boolean,
    @JvmField val onSelectionChange: (Any) -> Unit,
    @JvmField val parentChanged: Int,
    @JvmField val onClick: (Any) -> Unit,
    @JvmField val onEdit: (Any) -> Unit,
    extraFlags: Int,
    @JvmField val onDelete: (Any) -> Unit,
    @JvmField val onFavorite: (Any) -> Unit,
    @JvmField val listState: ListState,
) : Function4<x0.c_2, Int, l1.k_2, Int, Unit> {
    override fun invoke(
        itemScope: x0.c_2,
        index: Int,
        composer: l1.k_2,
        changed: Int,
    ) {
        var dirty: Int
        // Bits 1–3 of changed (mask 0xe) describe itemScope, and bits 4–6 (0x70) describe index. A
        // zero slot is filled from the composer: 4 or 2 for itemScope, 32 or 16 for index,
        // depending on whether g or e returns true.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as l1.x_2).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as l1.x_2).e(index)) 32 else 16)
        }
        // The row is skipped only when both slots hold 2 and 16 and bit 7 is set, as in dirty = 2
        // | 16 | 128 = 146, and I() is true. Any other combination draws the row.
        if ((dirty and 0x2db) == 146 && (composer as l1.x_2).I()) {
            composer.e0()
        } else {
            // Every element of items must be a MessageItem; any other type throws here.
            val item = items[index] as MessageItem
            val rowFlags = (dirty and 0x70) or (dirty and 0xe)
            val state = selectionState
            val selections = state.selections
            val composerImpl = composer as l1.x_2
            composerImpl.k0(1157296644)
            val selectionsChanged = composerImpl.g(selections)
            var selectionHolder = composerImpl.L()
            val empty = a7.c_2.s
            // The holder is rebuilt only when selections changes or nothing is stored yet. Items
            // missing from the map start as NOTHING_SELECTED.
            if (selectionsChanged || selectionHolder === empty) {
                selectionHolder = x00.c0_2.z(state.selections.getOrDefault(item.id, SelectionState2.NOTHING_SELECTED))
                composerImpl.y0(selectionHolder)
            }
            composerImpl.v(false)
            val selection = (selectionHolder as l1.g1_2).value as SelectionState2
            // A null isSelectionMode counts as off.
            val selectionMode = isSelectionMode == true
            val details = showDetails

            composerImpl.k0(1157296644)
            val selectionCallback = onSelectionChange
            val selectionCallbackChanged = composerImpl.g(selectionCallback)
            val rememberedSelectionCallback = composerImpl.L()
            val wrappedSelectionCallback = if (selectionCallbackChanged || rememberedSelectionCallback === empty) {
                a0.h_2.z(selectionCallback, 10, composerImpl)
            } else {
                rememberedSelectionCallback
            }
            composerImpl.v(false)
            val onSelect = wrappedSelectionCallback as Function1<*, *>

            composerImpl.k0(511388516)
            val click = onClick
            // Each callback is rebuilt when either the handler or the item changes, so a reused
            // row never fires with a previous item. Otherwise the stored instance is passed again.
            val clickChanged = composerImpl.g(click) or composerImpl.g(item)
            var wrappedOnClick = composerImpl.L()
            if (clickChanged || wrappedOnClick === empty) {
                // Kinds 1 to 4 are used for click, edit, delete and favorite here.
                wrappedOnClick = ItemCallback(click, item, 1)
                composerImpl.y0(wrappedOnClick)
            }
            composerImpl.v(false)

            composerImpl.k0(511388516)
            val edit = onEdit
            val editChanged = composerImpl.g(edit) or composerImpl.g(item)
            var wrappedOnEdit = composerImpl.L()
            if (editChanged || wrappedOnEdit === empty) {
                wrappedOnEdit = ItemCallback(edit, item, 2)
                composerImpl.y0(wrappedOnEdit)
            }
            composerImpl.v(false)

            composerImpl.k0(511388516)
            val delete = onDelete
            val deleteChanged = composerImpl.g(delete) or composerImpl.g(item)
            var wrappedOnDelete = composerImpl.L()
            if (deleteChanged || wrappedOnDelete === empty) {
                wrappedOnDelete = ItemCallback(delete, item, 3)
                composerImpl.y0(wrappedOnDelete)
            }
            composerImpl.v(false)

            composerImpl.k0(511388516)
            val favorite = onFavorite
            val favoriteChanged = composerImpl.g(favorite) or composerImpl.g(item)
            var wrappedOnFavorite = composerImpl.L()
            if (favoriteChanged || wrappedOnFavorite === empty) {
                wrappedOnFavorite = ItemCallback(favorite, item, 4)
                composerImpl.y0(wrappedOnFavorite)
            }
            composerImpl.v(false)

            // Only bits 4–6 of parentChanged are forwarded, moved to bits 7–9. For example, 0x30
            // shl 3 = 0x180, which mask 0x380 keeps.
            ProductListItem(
                item,
                selection,
                details,
                selectionMode,
                onSelect,
                0,
                wrappedOnClick as Function0<*>,
                wrappedOnEdit as Function0<*>,
                wrappedOnDelete as Function0<*>,
                wrappedOnFavorite as Function0<*>,
                composer,
                ((rowFlags shr 6) and 0xe) or ((parentChanged shl 3) and 0x380),
                32,
            )
            // Divider below every row except the last one.
            if (index < tl.v9_2.h(listState.items)) {
                l1_2.c(null, 0.0f, 0L, composer, 0, 7)
            }
        }
    }
}
