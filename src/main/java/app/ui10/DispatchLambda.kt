/*
 * One callable class stands in for many separate callbacks. The integer kind picks the behaviour,
 * and state and captured hold the two values that behaviour closes over, cast to whatever type
 * that kind expects. The main invoke(Any?) sends kinds 6–8 to the transaction handler, 9–10 to
 * replaceProduct, 1 and 4 to buildLazyList, 0, 24 and 25 to invoke(Int), and 21 and 27 to
 * invoke(String); the rest run inline. Each helper branches on kind again, so a kind's path can
 * span two when blocks. Most kinds return Unit, while 5, 9–13, 16 and 23 return a value.
 */
package app.ui10

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import app.bindings.Adapter
import app.blocks.Block
import app.blocks.BlockData
import app.blocks.BlockState
import app.blocks.ContainerBlock
import app.blocks.KeyboardType
import app.blocks.Visibility
import app.calendar.CalendarParams
import app.calendar.CalendarSelection
import app.calendar.SingleDateSelection
import app.calendar.picker.ChangeBinder
import app.calendar.picker.DataHolder
import app.compose.lambdas.RowContent
import app.compose.lambdas.composableContent
import customers.Customer
import app.data.Repository
import app.database.core.QueriesBase
import app.database.core.TransactionScope
import app.database.core.ValueAdapter
import app.database.driver.DatabaseDriver
import app.effects.DisposeAction
import app.entities.ColumnAdapters
import app.expenses2.ExpenseNotebookState
import app.expressions.ValueResolver
import app.forms.FieldSpec
import app.forms.InputField
import app.input.TextInputState
import app.json.RawJsonStatement
import app.listing.ProductEvent
import app.nav.ListItemLambda
import app.observers.ValueObserver
import app.permissions.CheckBoxState
import app.orders.CustomerBinder
import app.orders.OrderBinder
import app.orders.OrdersBinder
import app.orders.QueryHolder
import app.orders.QueryNotifications
import app.orders.SelectQuery
import app.orders3.OnSelectionEvent
import app.orders3.OrdersListState
import app.pagerview.TabsPager
import app.rows.RowKeys
import app.screen.ExpenseListKeys
import app.slider.FloatValueHolder
import checkout.ProductItem
import app.statements.StatementKinds
import app.store.VariableController
import app.support.availableRange
import app.support.executeStatement
import app.support.parseUrl
import app.customer.updates.SyncRepository
import app.tabs.TabState
import app.text.AnnotatedText
import app.text.TextAnnotation
import app.ui6.ToggleState
import app.ui9.UiHelpers2
import app.value.BindingSink
import app.variables.ChangeEvent
import app.views.InputView
import app.views.TabsHost
import app.widgets.LoadableImageView
import com.dalsadex.R
import java.time.LocalDate
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Shared callback body; [kind] selects which callback this instance stands for.
class DispatchLambda : (Any?) -> Any? {
    /**
     * Any kind not matched by an earlier branch falls to the final else of each when block, so it
     * runs the last case instead of failing.
     */
    private val kind: Int
    /**
     * The meaning of state and captured differs for each kind, and a value of the wrong type only
     * shows up as a ClassCastException when the callback runs.
     */
    private val state: Any?
    private val captured: Any?

    constructor(kind: Int, state: Any?, captured: (Any?) -> Any?) {
        this.kind = kind
        this.captured = captured
        this.state = state
    }

    /**
     * Lists state before kind and accepts any captured value. The other constructor takes captured
     * as a function, and both fill the same fields.
     */
    constructor(state: Any?, kind: Int, captured: Any?) {
        this.kind = kind
        this.state = state
        this.captured = captured
    }

    /**
     * Runs inside a database transaction and uses only state and captured, not the scope argument
     * itself.
     */
    operator fun invoke(transaction: TransactionScope) {
        when (kind) {
            6 -> {
                // One timestamp is taken for the whole batch, so every customer written here
                // shares the same update time, and also the same creation time where none was set.
                val now = UiHelpers2.currentInstant()
                val customers = state as List<Customer>
                val repository = captured as SyncRepository
                for (c in customers) {
                    val queries = repository.customerQueries
                    val name = c.name.trim()
                    val city = c.city?.trim()
                    val createdAt = c.createdAt ?: now
                    executeStatement(
                        queries,
                        CustomerBinder(queries, name, city, c.debt, c.personalDiscount, c.note, c.remindDate, c.rate, c.phones, now, c.deletedAt, c.customerId, createdAt)
                    )
                    // A notification goes out after every customer, so a list of n customers
                    // notifies n times.
                    queries.notifyQueries(QueryNotifications.customers, -443108367)
                }
            }
            7 -> {
                val orderQueries = (state as Repository).orderQueries
                val now = UiHelpers2.currentInstant()
                val orderId = captured as UUID
                // Writes the single order identified by captured with the current time, then
                // notifies listeners of declined orders.
                executeStatement(orderQueries, OrderBinder(orderQueries, now, orderId, 2))
                orderQueries.notifyQueries(QueryNotifications.orderDeclined, -2055768254)
            }
            else -> {
                // Kind 8 marks every order in captured as deleted and then restores the stock
                // those orders held.
                val now = UiHelpers2.currentInstant()
                val repo = state as Repository
                val orderQueries = repo.orderQueries
                val orderIds = captured as Set<UUID>
                // trimMargin strips everything up to each '|', and the IN list is sized by
                // orderIds.size, so it gets one entry per order id next to the two timestamp
                // parameters.
                val sql = ("\n        |UPDATE orderEntity\n        |SET deleted_at = ?,\n        |updated_at = ?\n        |WHERE order_id IN "
                        + QueriesBase.createArguments(orderIds.size) + "\n        ").trimMargin()
                (orderQueries.driver as DatabaseDriver).execute(null, sql, OrdersBinder(now, orderIds, orderQueries, 0))
                orderQueries.notifyQueries(QueryNotifications.ordersDeleted, 1754783714)
                // Each order returns its product quantities: a product at amount 10 whose order
                // line holds 3 becomes 13, and updated_at is refreshed. The final IN check limits
                // this to orders whose is_decline is 0.
                for (it in orderIds) {
                    val queries = repo.orderQueries
                    (queries.driver as DatabaseDriver).execute(
                        283809542,
                        "UPDATE productEntity\nSET amount = productEntity.amount + (\n    SELECT orderProductEntity.amount\n    FROM orderProductEntity\n    WHERE orderProductEntity.order_id = ?\n    AND orderProductEntity.product_id = productEntity.product_id\n),\nupdated_at = ?\nWHERE product_id IN (\n    SELECT product_id\n    FROM orderProductEntity\n    WHERE order_id = ?\n)\nAND ? IN (\n    SELECT order_id\n    FROM orderEntity\n    WHERE is_decline = 0\n)",
                        OrderBinder(queries, it, now, 3)
                    )
                    queries.notifyQueries(QueryNotifications.productAmounts, 283809542)
                    // Records each order id with the same timestamp used for the SQL updates.
                    repo.changeTracker.markChanged(it, now)
                }
            }
        }
    }

    /**
     * Returns a different product only when its productItemId matches the one in state; every
     * other product comes back unchanged.
     */
    fun replaceProduct(p: ProductItem): ProductItem {
        // Kind 9 substitutes the fixed product held in captured. Kind 10 instead applies captured
        // as a function to the matching product, so the result can depend on that product's
        // current fields.
        return if (kind == 9) {
            if (p.productItemId == (state as ProductItem).productItemId) {
                captured as ProductItem
            } else {
                p
            }
        } else {
            if (p.productItemId == (state as ProductItem).productItemId) {
                (captured as (ProductItem) -> (ProductItem)).invoke(p)
            } else {
                p
            }
        }
    }

    /**
     * Registers one list item per element, with key and content-type factories. Kind 1 renders
     * expense notebook entries and passes them the event callback, while kind 4 renders a generic
     * row model.
     */
    fun buildLazyList(scope: LazyListScope) {
        when (kind) {
            1 -> {
                val s = state as ExpenseNotebookState
                val expenses = s.expenses
                val onEvent = captured as (Any?) -> Any?
                val size = expenses.size
                val keyFactory = ListItemLambda(ExpenseListKeys.itemKey, expenses, 5)
                val typeFactory = ListItemLambda(ExpenseListKeys.contentType, expenses, 6)
                val itemContent = composableContent(ListRowContent(expenses, s, onEvent, 0), true, -632812321)
                scope.items(size, keyFactory, typeFactory, itemContent)
            }
            else -> {
                val model = state as List<Any?>
                // Kind 4 hands its coroutine scope to every row content.
                val coroutineScope = captured as CoroutineScope
                val size = model.size
                val keyFactory = ListItemLambda(RowKeys.itemKey, model, 15)
                val typeFactory = ListItemLambda(RowKeys.contentType, model, 16)
                val itemContent = composableContent(RowContent(model, 4, coroutineScope), true, -632812321)
                scope.items(size, keyFactory, typeFactory, itemContent)
            }
        }
    }

    /**
     * Entry point for every kind; p1 is cast to that kind's argument type before use.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke((p1 as Number).toInt())
            }
            1 -> {
                buildLazyList(p1 as LazyListScope)
            }
            2 -> {
                val orderId = p1 as UUID
                // The selection event is sent only while the list state allows deleting orders;
                // otherwise the call does nothing.
                if ((state as OrdersListState).canDeleteOrder) {
                    (captured as (Any?) -> Any?).invoke(OnSelectionEvent(ProductEvent(orderId)))
                }
            }
            3 -> {
                p1 as Boolean
                (captured as (Any?) -> Any?).invoke(state as CheckBoxState)
            }
            4 -> {
                buildLazyList(p1 as LazyListScope)
            }
            5 -> {
                // Starts the block in the state's scope and returns the Deferred, so the caller
                // can await the result.
                val block = captured as suspend () -> Any?
                return (state as CoroutineScope).async {
                    block()
                }
            }
            6 -> { invoke(p1 as TransactionScope) }
            7 -> { invoke(p1 as TransactionScope) }
            8 -> { invoke(p1 as TransactionScope) }
            9 -> { return replaceProduct(p1 as ProductItem) }
            10 -> { return replaceProduct(p1 as ProductItem) }
            11 -> {
                val toggleState = state as ToggleState
                // Resets the binder only while loading is true and then clears the flag, so later
                // calls do nothing until loading is set again.
                if (toggleState.loading.value as Boolean) {
                    val binder = captured as ChangeBinder
                    // selectedDate becomes null when the selection is not a SingleDateSelection.
                    binder.selectedDate.value = (binder.selection as? SingleDateSelection)?.selectedDate
                    binder.pendingDates.clear()
                    binder.pendingDates.addAll(ArrayList<LocalDate>().toTypedArray())
                    binder.availableDates.clear()
                    binder.availableDates.addAll(availableRange(binder.selection))
                    toggleState.loading.value = false
                }
                // A DisposeAction is returned on every call, whether or not the reset ran.
                return DisposeAction(4)
            }
            12 -> {
                val info = p1 as DataHolder
                // Builds a new binder from the fixed selection and params plus the holder given on
                // each call.
                return ChangeBinder(state as CalendarSelection, captured as CalendarParams, info)
            }
            13 -> {
                val index = (p1 as Number).toInt()
                // The index must fall within the array in state, or the access throws before the
                // callback runs.
                return (captured as (Any?) -> Any?).invoke((state as Array<Any?>)[index])
            }
            14 -> {
                val floatValue = (p1 as Number).toFloat()
                // The update runs in a launched coroutine, so this returns before the holder has
                // changed.
                val holder = captured as FloatValueHolder
                (state as CoroutineScope).launch {
                    holder.update(floatValue)
                }
            }
            15 -> {
                val changed = p1 as ChangeEvent
                val value = changed.currentValue()
                val previous = state as Ref.ObjectRef<Any?>
                // Compares with equals against the last value seen, so repeated equal values reach
                // the observer once: the values a, a, b notify for a and then b only.
                if (previous.element != value) {
                    previous.element = value
                    (captured as ValueObserver).onChanged(value)
                }
            }
            16 -> {
                val event = p1 as Block
                // Only container blocks add an evaluated value to the collection, but every block
                // yields true.
                if (event is ContainerBlock) {
                    (state as MutableCollection<Any?>).add(event.content.expression.evaluate(captured as ValueResolver))
                }

                return true
            }
            17 -> {
                // The callback receives the bitmap first, and only afterwards is the view's
                // load-reference tag cleared.
                val bitmap = p1 as Bitmap
                (captured as (Any?) -> Any?).invoke(bitmap)
                (state as LoadableImageView).setTag(R.id.bitmap_load_references_tag, null)
            }
            18 -> {
                (captured as (Any?) -> Any?).invoke(state as BlockData)
            }
            19 -> {
                val type = p1 as KeyboardType
                val inputView = captured as InputView
                // Maps the keyboard type to an android.text.InputType value.
                val inputType = when (type.ordinal) {
                    // Ordinals beyond 5 reach the throwing branch.
                    0 -> 1
                    1 -> 131073
                    2 -> 3
                    3 -> 8194
                    4 -> 33
                    5 -> 17
                    else -> throw NoWhenBranchMatchedException()
                }
                inputView.setInputType(inputType)
                // Horizontal scrolling is on for every type except MULTI_LINE_TEXT, so only that
                // type can wrap onto new lines.
                inputView.setHorizontallyScrolling(type != KeyboardType.MULTI_LINE_TEXT)
            }
            20 -> {
                val k = p1 as TextInputState?
                (state as Ref.ObjectRef<Any?>).element = k

                // The ref is updated even for null, but a null state leaves the view's text and
                // cursor as they were.
                if (k != null) {
                    val inputView = captured as InputView
                    inputView.setText(k.displayText())
                    inputView.setSelection(k.cursorPosition)
                }
            }
            21 -> {
                invoke(p1 as String)
            }
            22 -> {
                val type = p1 as Visibility

                val state = state as Adapter
                val entry = captured as IndexedValue<*>

                // An item with no entry in the map counts as not visible, so its first non-GONE
                // event inserts it.
                val wasVisible = state.visibilityByItem[entry.value] ?: false
                // Anything other than GONE, including an invisible item, keeps a slot in the list.
                val isVisible = type != Visibility.GONE

                val list = state.visibleItems

                // Only a change in visibility alters the list; an item that stays visible or stays
                // hidden just rewrites its map entry.
                if (!wasVisible && isVisible) {
                    // visibleItems stays ordered by each entry's original index. With visible
                    // indices 0, 3 and 5, showing index 4 finds 5 at position 2 and inserts there,
                    // giving 0, 3, 4, 5; if no larger index exists, the entry is appended.
                    var insertIndex = list.indexOfFirst { it.index > entry.index }

                    if (insertIndex == -1) {
                        insertIndex = list.size
                    }

                    list.add(insertIndex, entry)

                    state.notifyItemInserted(insertIndex)
                } else if (wasVisible && !isVisible) {
                    // notifyItemRemoved receives the position the entry held, taken before the
                    // removal.
                    val removeIndex = list.indexOf(entry)

                    list.removeAt(removeIndex)

                    state.notifyItemRemoved(removeIndex)
                }

                // update state
                state.visibilityByItem[entry.value] = isVisible
            }
            // True when the block's state id, evaluated against the resolver in state, equals the
            // captured string.
            23 -> { return (p1 as BlockState).stateId.evaluate(state as ValueResolver) == captured as String }
            24 -> {
                invoke((p1 as Number).toInt())
            }
            25 -> {
                invoke((p1 as Number).toInt())
            }
            26 -> {
                // The tab state keeps the full Long position even when the pager index has to be
                // clamped.
                val position = (p1 as Number).toLong()
                (state as TabState).currentItem = position
                (captured as TabsHost).getDivTabsAdapter()?.pagerHolder?.let { pagerHolder ->
                    // Clamps the position to the Int range.
                    val pageIndex = if (position shr 31 == 0L || position shr 31 == -1L) {
                        position.toInt()
                    } else {
                        // For position 5,000,000,000, shifting right by 31 gives 2, which is
                        // neither 0 nor -1, so the index becomes Int.MAX_VALUE. Values whose top
                        // 33 bits are all the same fit in an Int and pass through unchanged.
                        if (position > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    }

                    // The scroll is skipped when the pager already shows that page.
                    if ((pagerHolder.pager as TabsPager).getCurrentItem() != pageIndex) {
                        (pagerHolder.pager as TabsPager).scrollToPage(pageIndex)
                    }
                }
            }
            27 -> {
                invoke(p1 as String)
            }
            // Appends one raw JSON insert statement, carrying the captured list, to the list
            // passed in.
            28 -> {
                (p1 as MutableList<Any?>).add(
                    RawJsonStatement(StatementKinds.rawJsonInsert, captured as List<*>)
                )
            }
            else -> {
                // Any kind above 28 binds the query's argument as the first parameter, after
                // encoding it with the key column adapter.
                val statement = p1 as BindingSink
                val adapters = (state as QueryHolder).adapters as ColumnAdapters
                statement.bindString(0, (adapters.keyAdapter as ValueAdapter).encode((captured as SelectQuery).argument) as String)
            }
        }

        return Unit
    }

    /**
     * Handles integer arguments for kinds 0, 24 and 25.
     */
    fun invoke(index: Int) {
        when (kind) {
            0 -> {
                // Looks up URL annotations over the zero-length range at the given offset and uses
                // only the first one; if none is found, nothing is called.
                val annotation = (state as AnnotatedText).annotations(index, index, "URL").firstOrNull() as TextAnnotation?
                if (annotation != null) {
                    (captured as (Any?) -> Any?).invoke(parseUrl(annotation.item as String))
                }
            }
            // Kind 24 stores a primitive int, while kind 25 stores it boxed in an object ref; both
            // then fire the callback.
            24 -> {
                (state as Ref.IntRef).element = index
                (captured as () -> Any?).invoke()
            }
            else -> {
                (state as Ref.ObjectRef<Any?>).element = index
                (captured as () -> Any?).invoke()
            }
        }
    }

    /**
     * Handles string arguments for kinds 21 and 27.
     */
    fun invoke(value: String) {
        when (kind) {
            21 -> {
                // The variable name is read at call time, so a key set later through the ref takes
                // effect; while the key is null, the value is dropped.
                val key = (state as Ref.ObjectRef<Any?>).element
                if (key != null) {
                    (captured as VariableController).setVariable(key as String, value)
                }
            }
            else -> {
                (state as InputField).onValueChange.invoke(value, captured as FieldSpec)
            }
        }
    }
}
