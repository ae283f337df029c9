package app.ui.screens

import androidx.compose.foundation.layout.a_2
import categories.Category
import app.components.CheckboxRow
import app.components.CustomerRow
import app.components.OrderRow
import app.components.lastItemIndex
import app.customer.CustomerDetailsState
import app.navigation3.DeferredEventLambda
import app.customerlist.CustomerListState
import app.filters.CategoryGroup
import app.listing.SelectionState
import app.listing.SelectionState2
import customers.Customer
import orders2.OrderListItem
import app.pricing.form.ChoiceCallbackAdapter
import app.theme.Dimens
import kotlin.jvm.internal.Lambda

// Item content for the lazy lists of orders, customers and category groups.
class ItemsListContent : Lambda<Unit>, Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Variant 0 renders orders and variant 1 customers. For both, state is the SelectionState,
     * callback the click handler, and handler the screen state used for the trailing-call check.
     * Any other variant renders category groups.
     */
    val variant: Int
    val items: List<*>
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
    ) : super(4) {
        this.variant = variant
        this.items = items
        this.state = state
        this.callback = callback
        this.handler = handler
    }

    /**
     * This constructor always sets variant 2. state then holds the group list, callback the
     * selected set, and handler the toggle callback.
     */
    constructor(
        items: List<*>,
        groups: List<*>,
        changedFlags: Int,
        selected: Set<*>,
        onToggle: Function2<Any?, Any?, Any?>
    ) : super(4) {
        this.variant = 2
        this.items = items
        this.state = groups
        this.callback = selected
        this.handler = onToggle
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Wrong argument types fail these casts with ClassCastException.
        renderItem(p1 as x0.c_2, (p2 as Number).toInt(), p3 as l1.k_2, (p4 as Number).toInt())
    }

    fun renderItem(item: x0.c_2, index: Int, composer: l1.k_2, changed: Int) {
        val noneSelected = SelectionState2.NOTHING_SELECTED
        val empty = a7.c_2.s
        when (variant) {
            0 -> {
                var dirty: Int
                // Bits 0xe describe the item. When changed leaves them zero, they become 4 if
                // g(item) returns true, else 2.
                if ((changed and 0xe) == 0) {
                    dirty = (if (!(composer as l1.x_2).g(item)) 2 else 4) or changed
                } else {
                    dirty = changed
                }
                // Bits 0x70 describe the index in the same way, as 32 or 16.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as l1.x_2).e(index)) 32 else 16)
                }
                // Skip the item when neither the scope nor the index changed.
                if ((dirty and 0x2db) == 146) {
                    // The skip test needs dirty masked by 0x2db to equal 146, which is 2 + 16 +
                    // 128. The item bits must read 2, the index bits 16, and bit 128 must come
                    // from changed. Even then the row is only skipped when I() is true.
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                val order = items[index] as OrderListItem
                // Only the item and index bits are kept, so flags never exceeds 0x7e.
                val flags = (dirty and 0x70) or (dirty and 0xe)
                val selection = state as SelectionState
                val selectedItems = selection.selectedItems
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1157296644)
                // The selection holder is rebuilt only when selectedItems changes or nothing is
                // cached yet. An order missing from the map reads as NOTHING_SELECTED.
                val selectionChanged = composerImpl.g(selectedItems)
                var selectionHolder = composerImpl.L()
                // empty marks a slot with no cached value. Without this check the first
                // composition would cast the sentinel.
                if (selectionChanged || selectionHolder === empty) {
                    selectionHolder = x00.c0_2.z(selection.selectedItems.getOrDefault(order.orderId, noneSelected))
                    composerImpl.y0(selectionHolder)
                }
                composerImpl.v(false)
                val selectionValue = (selectionHolder as l1.g1_2<*>).value as SelectionState2
                composerImpl.k0(511388516)
                val cb = callback as Function1<Any?, Unit>
                // The lambda is rebuilt when either the callback or the order changes, so a reused
                // row never reports an older orderId.
                val clickChanged = composerImpl.g(cb) or composerImpl.g(order)
                var onClicked = composerImpl.L()
                if (clickChanged || onClicked === empty) {
                    onClicked = ItemClickAction(cb, order, 0)
                    composerImpl.y0(onClicked)
                }
                composerImpl.v(false)
                val onClickedAction = onClicked as () -> Unit
                composerImpl.k0(511388516)
                val longClickChanged = composerImpl.g(cb) or composerImpl.g(order)
                var onLongClicked = composerImpl.L()
                if (longClickChanged || onLongClicked === empty) {
                    onLongClicked = ItemClickAction(cb, order, 1)
                    composerImpl.y0(onLongClicked)
                }
                composerImpl.v(false)
                OrderRow(order, selectionValue, onClickedAction, onLongClicked as () -> Unit, composer, (flags shr 6) and 0xe)
                // The trailing call runs only for indexes below lastItemIndex of the customer's
                // order items.
                if (index < lastItemIndex((handler as CustomerDetailsState).customerOrders.items)) {
                    d1.l1_2.c(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            1 -> {
                var dirty: Int
                if ((changed and 0xe) == 0) {
                    dirty = (if (!(composer as l1.x_2).g(item)) 2 else 4) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as l1.x_2).e(index)) 32 else 16)
                }
                // Skip the item when neither the scope nor the index changed.
                if ((dirty and 0x2db) == 146) {
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                // This mirrors the order branch, keyed on customerId, and uses DeferredEventLambda
                // variants 0 and 1 for click and long click.
                val customer = items[index] as Customer
                val flags = (dirty and 0x70) or (dirty and 0xe)
                val selection = state as SelectionState
                val selectedItems = selection.selectedItems
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1157296644)
                val selectionChanged = composerImpl.g(selectedItems)
                var selectionHolder = composerImpl.L()
                if (selectionChanged || selectionHolder === empty) {
                    selectionHolder = x00.c0_2.z(selection.selectedItems.getOrDefault(customer.customerId, noneSelected))
                    composerImpl.y0(selectionHolder)
                }
                composerImpl.v(false)
                val selectionState: l1.k3_2<*> = selectionHolder as l1.g1_2<*>
                val spacing = Dimens.spacing
                val selectionValue = selectionState.value as SelectionState2
                composerImpl.k0(511388516)
                val cb = callback as Function1<Any?, Unit>
                val clickChanged = composerImpl.g(cb) or composerImpl.g(customer)
                var onClicked = composerImpl.L()
                if (clickChanged || onClicked === empty) {
                    onClicked = DeferredEventLambda(cb, customer, 0)
                    composerImpl.y0(onClicked)
                }
                composerImpl.v(false)
                val onClickedAction = onClicked as () -> Unit
                composerImpl.k0(511388516)
                val longClickChanged = composerImpl.g(cb) or composerImpl.g(customer)
                var onLongClicked = composerImpl.L()
                if (longClickChanged || onLongClicked === empty) {
                    onLongClicked = DeferredEventLambda(cb, customer, 1)
                    composerImpl.y0(onLongClicked)
                }
                composerImpl.v(false)
                CustomerRow(customer, false, selectionValue, spacing, onClickedAction, onLongClicked as () -> Unit, composer, (flags shr 6) and 0xe, 2)
                // The trailing call runs only for indexes below lastItemIndex of customers.
                if (index < lastItemIndex((handler as CustomerListState).customers)) {
                    d1.l1_2.c(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            else -> {
                var dirty: Int
                // Here the index bits are folded in only inside the skip test. dirty is not
                // updated with them because nothing below reads them.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as l1.x_2).g(item)) 2 else 4)
                } else {
                    dirty = changed
                }
                // Skip the item when neither the scope nor the index changed.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as l1.x_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val skipComposer = composer as l1.x_2
                    if (skipComposer.I()) {
                        skipComposer.e0()
                        return
                    }
                }
                val group = items[index] as CategoryGroup
                val category = group.category
                val composerImpl = composer as l1.x_2
                composerImpl.k0(1157296644)
                val groups = state as List<*>
                val groupsChanged = composerImpl.g(groups)
                var lastCategory = composerImpl.L()
                if (groupsChanged || lastCategory === empty) {
                    // h1 may return null, which leaves lvl null.
                    val lastGroup = ox.r_2.h1(groups) as CategoryGroup?
                    lastCategory = lastGroup?.category
                    composerImpl.y0(lastCategory)
                }
                composerImpl.v(false)
                val lvl = lastCategory as Category?
                composerImpl.k0(1157296644)
                val currentList = callback as Set<*>
                val listChanged = composerImpl.g(currentList)
                var checkedHolder = composerImpl.L()
                // The checked flag is recomputed only when the selected set changes. A category
                // absent from it is unchecked.
                if (listChanged || checkedHolder === empty) {
                    checkedHolder = currentList.contains(category)
                    composerImpl.y0(checkedHolder)
                }
                composerImpl.v(false)
                val checked = checkedHolder as Boolean
                val name = category.name
                composerImpl.k0(511388516)
                val cb = handler as Function2<Any?, Any?, Any?>
                val toggleChanged = composerImpl.g(cb) or composerImpl.g(category)
                var onValueChange = composerImpl.L()
                if (toggleChanged || onValueChange === empty) {
                    // The parent row uses ChoiceCallbackAdapter variant 2, and child rows use
                    // variant 3.
                    onValueChange = ChoiceCallbackAdapter(cb, category, 2)
                    composerImpl.y0(onValueChange)
                }
                composerImpl.v(false)
                CheckboxRow(null, name, checked, onValueChange as (Any?) -> Unit, composer, 0, 1)
                // Every k0 call must be matched by v(false) in the same order. Each child opens
                // and closes its own groups inside this one.
                composerImpl.k0(-1736058273)
                for (child in group.children as Iterable<Category>) {
                    composerImpl.k0(1157296644)
                    val childListChanged = composerImpl.g(currentList)
                    var childCheckedHolder = composerImpl.L()
                    if (childListChanged || childCheckedHolder === empty) {
                        childCheckedHolder = currentList.contains(child)
                        composerImpl.y0(childCheckedHolder)
                    }
                    composerImpl.v(false)
                    val childChecked = childCheckedHolder as Boolean
                    // Child rows are indented at the start by Dimens.spacing.
                    val childModifier = a_2.v(w1.k_2.c, Dimens.spacing, 0.0f, 0.0f, 0.0f, 14)
                    val childName = child.name
                    composerImpl.k0(511388516)
                    val childToggleChanged = composerImpl.g(cb) or composerImpl.g(child)
                    var onValueChange2 = composerImpl.L()
                    if (childToggleChanged || onValueChange2 === empty) {
                        onValueChange2 = ChoiceCallbackAdapter(cb, child, 3)
                        composerImpl.y0(onValueChange2)
                    }
                    composerImpl.v(false)
                    CheckboxRow(childModifier, childName, childChecked, onValueChange2 as (Any?) -> Unit, composer, 6, 0)
                }
                composerImpl.v(false)
                // The trailing call is skipped when this group's category equals the cached lvl.
                if (lvl != category) {
                    d1.l1_2.c(null, 0.0f, 0L, composer, 0, 7)
                }
            }
        }
    }
}
