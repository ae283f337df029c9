/*
 * Renders one lazy-list row, and variant chooses its kind: 0 is an order, 1 is a customer, and any
 * other value is a category with its subcategories as checkboxes. The first constructor takes
 * variant from the caller. The second always sets it to 2 and stores groups, the selected set and
 * the toggle callback in the shared untyped fields. renderItem casts those fields back to the
 * types its branch expects.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import categories.Category
import app.ui9.CustomerItem
import app.ui9.LabeledCheckbox
import app.customer.CustomerDetailsState
import app.navigation3.DeferredEventLambda
import app.customer.viewmodel.CustomerState
import app.categories.CategoryWithSubcategories
import app.listing.SelectionState
import app.listing.SelectionState2
import customers.Customer
import orders2.OrderListItem
import app.pricing.form.ChoiceCallbackAdapter
import app.theme.Dimens

// Item content for the lazy lists of orders, customers and category groups.
class ItemsListContent {
    val variant: Int
    val items: List<*>
    /**
     * These three fields hold different types for each variant, so a variant that does not match
     * the stored values throws at the casts in renderItem.
     */
    val state: Any?
    val callback: Any?
    val handler: Any?

    constructor(
        items: List<*>,
        state: SelectionState,
        callback: Function1<Any?, Unit>,
        changedFlags: Int,
        handler: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.items = items
        this.state = state
        this.callback = callback
        this.handler = handler
    }

    constructor(
        items: List<*>,
        groups: List<*>,
        changedFlags: Int,
        selected: Set<*>,
        onToggle: Function2<Any?, Any?, Any?>
    ) {
        this.variant = 2
        this.items = items
        this.state = groups
        this.callback = selected
        this.handler = onToggle
    }

    @Composable
    fun renderItem(item: LazyItemScope, index: Int) {
        // This is the fallback selection for a row whose id has no entry in selectedItems.
        val noneSelected = SelectionState2.NOTHING_SELECTED
        when (variant) {
            0 -> {
                val order = items[index] as OrderListItem
                val selection = state as SelectionState
                val selectedItems = selection.selectedItems
                // The lookup is keyed on the selectedItems map, so it runs again only when that
                // map changes.
                val selectionHolder = remember(selectedItems) { mutableStateOf(selection.selectedItems.getOrDefault(order.orderId, noneSelected)) }
                val selectionValue = selectionHolder.value
                val cb = callback as Function1<Any?, Unit>
                // Keying on callback and order keeps the same handler instances across
                // recompositions until either of them changes.
                val onClickedAction = remember(cb, order) { ItemClickAction(cb, order, 0) }
                val onLongClicked = remember(cb, order) { ItemClickAction(cb, order, 1) }
                app.ui9.OrderListItem(order, selectionValue, onClickedAction, onLongClicked)
                // Every row except the last gets a divider, counted against the order list in
                // handler rather than items. For example, with three orders, rows 0 and 1 get a
                // divider and row 2 does not.
                if (index < (handler as CustomerDetailsState).customerOrders.orders.lastIndex) {
                    HorizontalDivider()
                }
            }
            1 -> {
                // This mirrors the order branch, keyed on customerId, and uses DeferredEventLambda
                // variants 0 and 1 for long click and click.
                val customer = items[index] as Customer
                val selection = state as SelectionState
                val selectedItems = selection.selectedItems
                val selectionState = remember(selectedItems) { mutableStateOf(selection.selectedItems.getOrDefault(customer.customerId, noneSelected)) }
                val spacing = Dimens.spacing
                val selectionValue = selectionState.value
                val cb = callback as Function1<Any?, Unit>
                val onLongClick = remember(cb, customer) { DeferredEventLambda(cb, customer, 0) }
                val onClick = remember(cb, customer) { DeferredEventLambda(cb, customer, 1) }
                CustomerItem(customer, selection = selectionValue, elevation = spacing, onLongClick = onLongClick, onItemClicked = onClick)
                // The same last-row rule applies here, checked against the customers list in
                // CustomerState.
                if (index < (handler as CustomerState).customers.lastIndex) {
                    HorizontalDivider()
                }
            }
            else -> {
                val group = items[index] as CategoryWithSubcategories
                val category = group.category
                val groups = state as List<*>
                // lastOrNull may return null, which leaves lvl null.
                val lvl = remember(groups) { (groups.lastOrNull() as CategoryWithSubcategories?)?.category }
                val currentList = callback as Set<*>
                // The checkbox state is whether the category is in the selected set.
                val checked = remember(currentList) { currentList.contains(category) }
                val name = category.name
                val cb = handler as Function2<Any?, Any?, Any?>
                val onValueChange = remember(cb, category) {
                    // Adapter variant 2 handles the parent category, and variant 3 below handles
                    // each child.
                    ChoiceCallbackAdapter(cb, category, 2)
                }
                LabeledCheckbox(label = name, checked = checked, onCheckedChange = onValueChange as (Any?) -> Unit)
                // The remember calls here run in loop order, so the order of subcategories must
                // stay the same between compositions.
                for (child in group.subcategories) {
                    val childChecked = remember(currentList) { currentList.contains(child) }
                    val childModifier = Modifier.padding(start = Dimens.spacing)
                    val childName = child.name
                    val onValueChange2 = remember(cb, child) { ChoiceCallbackAdapter(cb, child, 3) }
                    LabeledCheckbox(childModifier, childName, childChecked, onValueChange2 as (Any?) -> Unit)
                }
                // Only the row whose category equals the last group's category skips the divider.
                // With groups A, B and C, rows A and B get one and C does not. If groups is empty,
                // lvl is null and every row gets a divider.
                if (lvl != category) {
                    HorizontalDivider()
                }
            }
        }
    }
}
