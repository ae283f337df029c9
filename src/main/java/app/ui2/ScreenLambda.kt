/*
 * Packs the arguments of one of twelve screen sections into a single (Composer, Int) -> Unit that
 * Compose can call later. Each secondary constructor fixes a kind, or takes one, and spreads its
 * arguments over the untyped slots first to fifth in an order particular to that kind.
 * renderScreen switches on kind, casts the slots back and calls the matching section composable.
 * Kinds 0 and 4 build their content inline, remembering callbacks through the composer. The other
 * kinds hand changedFlags on with bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import actions.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import cart.CartItem
import components.ShowEmptyList
import components.ShowSelectionScreen
import components.ShowTitle
import components.resolveText
import app.customer.CustomerDetailsState
import debt.DebtNotebookState
import details.ItemDetailsState
import entries.EntryListState
import app.expenses2.ExpenseNotebookState
import helpers.Remembered
import java.util.UUID
import lists.ListContentLambda
import app.orders3.OrdersListState
import app.period2.TimePeriodState
import app.phone.PhoneNumberTextFieldState
import app.product3.ProductListState
import app.sync6.SearchState
import app.listing.SelectionState
import widgets.SearchBar
import widgets.ShowAddButton
import widgets.ShowDebtSection
import widgets.ShowList
import widgets.ShowOrders
import widgets.ShowPair
import widgets.ShowProducts
import widgets.ShowSelection
import widgets.ShowTabs
import widgets.TextResources

/**
 * Private, so callers go through a constructor that puts each value in the slot renderScreen reads
 * for that kind.
 */
class ScreenLambda private constructor(
    private val kind: Int,
    private val changedFlags: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : (Composer, Int) -> Unit {

    /**
     * Kind 5: debts go first, onDebtAction second, expenses third, onExpenseAction fourth and
     * period fifth, the same order ShowDebtSection takes them in.
     */
    constructor(
        changedFlags: Int,
        period: TimePeriodState,
        debts: DebtNotebookState,
        expenses: ExpenseNotebookState,
        onDebtAction: Function1<*, *>,
        onExpenseAction: Function1<*, *>
    ) : this(5, changedFlags, debts, onDebtAction, expenses, onExpenseAction, period)

    /**
     * Kind 8: orders, onAction, period, selection and text fill first to fifth, so the kind 8
     * branch reads fourth as the selection and fifth as the text.
     */
    constructor(
        orders: OrdersListState,
        selection: SelectionState,
        period: TimePeriodState,
        onAction: Function1<*, *>,
        text: String,
        changedFlags: Int
    ) : this(8, changedFlags, orders, onAction, period, selection, text)

    /**
     * The caller picks the kind. Kinds 1 and 6 read these slots. Kind 1 expects Function0 values
     * in first, fourth and fifth and an EntryListState in third. Kind 6 expects a String in first,
     * a CartItem in fourth and Function0 in third and fifth. A mismatch throws ClassCastException
     * at render time.
     */
    constructor(
        first: Any?,
        fourth: Any?,
        second: Function1<*, *>,
        third: Any?,
        fifth: Function0<*>,
        changedFlags: Int,
        kind: Int
    ) : this(kind, changedFlags, first, second, third, fourth, fifth)

    /**
     * The caller picks the kind, used by branches 2 and 3. The selection lands in fifth. first
     * must be a CustomerDetailsState for kind 2 or an ItemDetailsState for kind 3.
     */
    constructor(
        first: Any?,
        selection: SelectionState,
        second: Function1<*, *>,
        fourth: Function1<*, *>,
        third: Function1<*, *>,
        changedFlags: Int,
        kind: Int
    ) : this(kind, changedFlags, first, second, third, fourth, selection)

    /**
     * Kind 11, which renderScreen handles in its else branch by calling ShowTabs.
     */
    constructor(
        title: String,
        fourth: v2.a_2,
        third: r00.c_2,
        fifth: Function0<*>,
        second: Function1<*, *>,
        changedFlags: Int
    ) : this(11, changedFlags, title, second, third, fourth, fifth)

    /**
     * Kind 0: searchState goes first, onQueryChange second, onListChange third, onListItem fourth
     * and phoneState fifth, so the two list callbacks sit in the reverse of their parameter order.
     */
    constructor(
        searchState: SearchState,
        onQueryChange: Function1<*, *>,
        changedFlags: Int,
        phoneState: PhoneNumberTextFieldState,
        onListItem: Function1<*, *>,
        onListChange: Function1<*, *>
    ) : this(0, changedFlags, searchState, onQueryChange, onListChange, onListItem, phoneState)

    /**
     * Kind 7: the UUIDs are stored as fourth then third, and ShowPair receives them in that same
     * fourth-then-third order.
     */
    constructor(
        first: r00.b_2,
        second: r00.b_2,
        fourth: UUID,
        third: UUID,
        fifth: Function2<*, *, *>,
        changedFlags: Int
    ) : this(7, changedFlags, first, second, third, fourth, fifth)

    /**
     * Kind 9: ShowList receives the slots as first, third, second, fourth, fifth, matching this
     * constructor's parameter order.
     */
    constructor(
        first: r00.b_2,
        third: r00.f_2,
        second: Function1<*, *>,
        fourth: Function1<*, *>,
        fifth: x0.b0_2,
        changedFlags: Int
    ) : this(9, changedFlags, first, second, third, fourth, fifth)

    /**
     * Kind 10: products go first, second second, selection third, fourth fourth and pagerState
     * fifth. ShowProducts gets them back in this constructor's parameter order.
     */
    constructor(
        products: ProductListState,
        selection: SelectionState,
        pagerState: z0.f0_2,
        second: Function1<*, *>,
        fourth: Function1<*, *>,
        changedFlags: Int
    ) : this(10, changedFlags, products, second, selection, fourth, pagerState)

    /**
     * Kind 4: pagerState goes first, onAddDebt second, debts third, onAddExpense fourth and
     * expenses fifth.
     */
    constructor(
        pagerState: z0.f0_2,
        debts: DebtNotebookState,
        onAddDebt: Function1<*, *>,
        changedFlags: Int,
        expenses: ExpenseNotebookState,
        onAddExpense: Function1<*, *>
    ) : this(4, changedFlags, pagerState, onAddDebt, debts, onAddExpense, expenses)

    /**
     * Only kinds 0 and 4 look at changed and may skip. Every other branch delegates using the
     * changedFlags captured at construction.
     */
    fun renderScreen(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // (changed and 0xB) == 2 together with composer.skipping lets the whole body be
                // skipped. For example, changed = 2 gives 2 and may skip, while changed = 3 gives
                // 3 and always runs because bit 0 is set.
                if (changed and 0xB == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // These casts follow the kind 0 constructor's slot layout; a value of another type
                // throws ClassCastException.
                val searchState = first as SearchState
                val onQueryChange = second as Function1<*, *>
                val phoneState = fifth as PhoneNumberTextFieldState
                val onListItem = fourth as Function1<*, *>
                val onListChange = third as Function1<*, *>
                Column(
                    modifier = androidx.compose.foundation.layout.d_2.e(Modifier)
                        .clip(MaterialTheme.shapes.small)
                        .background(b2.q_2.c)
                ) {
                    val query = searchState.query
                    // Each remembered callback sits in its own replaceable group, so the composer
                    // finds its stored slot again on recomposition.
                    composer.startReplaceableGroup(1157296644)
                    val queryCallbackChanged = composer.changed(onQueryChange)
                    val storedQueryCallback = composer.rememberedValue()
                    // A new callback is made from Remembered.valueCallback when onQueryChange
                    // differs from the last composition or nothing is stored yet (Composer.Empty).
                    // Otherwise the stored one is reused.
                    val queryCallback = if (queryCallbackChanged || storedQueryCallback === Composer.Empty) {
                        Remembered.valueCallback(onQueryChange, 3, composer)
                    } else {
                        storedQueryCallback
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val clearCallbackChanged = composer.changed(onQueryChange)
                    val storedClearCallback = composer.rememberedValue()
                    // Same check as above, but Remembered.actionCallback with 0 builds the
                    // no-argument callback that SearchBar takes for clearing.
                    val clearCallback = if (clearCallbackChanged || storedClearCallback === Composer.Empty) {
                        Remembered.actionCallback(onQueryChange, 0, composer)
                    } else {
                        storedClearCallback
                    }
                    composer.endReplaceableGroup()
                    SearchBar(
                        null,
                        query,
                        queryCallback as Function1<*, *>,
                        false,
                        clearCallback as Function0<*>,
                        resolveText(TextResources.searchHint, composer),
                        null,
                        composer,
                        0,
                        73
                    )
                    val listModifier = androidx.compose.foundation.layout.d_2.f(Modifier, 600f)
                    composer.startReplaceableGroup(1618982084)
                    // Uses or rather than ||, so changed() runs for all three values and each
                    // records its current value, even when an earlier one already differs.
                    val contentChanged =
                        composer.changed(phoneState) or composer.changed(onListItem) or composer.changed(onListChange)
                    var listContent = composer.rememberedValue()
                    if (contentChanged || listContent === Composer.Empty) {
                        listContent = ListContentLambda(phoneState, onListItem, onListChange, changedFlags, 3)
                        // Storing the built ListContentLambda means later compositions reuse it
                        // while phoneState, onListItem and onListChange stay the same.
                        composer.updateRememberedValue(listContent)
                    }
                    composer.endReplaceableGroup()
                    // The remembered object serves as the LazyListScope builder, so it must
                    // implement that function type or the cast throws.
                    LazyColumn(
                        modifier = listModifier,
                        content = listContent as LazyListScope.() -> Unit
                    )
                }
            }


            // Kinds 1 to 3 and 5 to 11 ignore changed and pass updateChangedFlags(changedFlags or
            // 1); a stored 6, for example, goes in as 7.
            1 -> ShowEmptyList(
                first as Function0<*>,
                fourth as Function0<*>,
                second as Function1<*, *>,
                third as EntryListState,
                fifth as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 2 passes the CustomerDetailsState and the selection from fifth, then the
            // callbacks from second, fourth and third in that order.
            2 -> ShowSelection(
                first as CustomerDetailsState,
                fifth as SelectionState,
                second as Function1<*, *>,
                fourth as Function1<*, *>,
                third as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 3 mirrors kind 2 but expects an ItemDetailsState in first.
            3 -> ShowSelectionScreen(
                first as ItemDetailsState,
                fifth as SelectionState,
                second as Function1<*, *>,
                fourth as Function1<*, *>,
                third as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            4 -> {
                // Same skip test as kind 0, applied before the first slot is read.
                if (changed and 0xB == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The add button depends on the page shown by the pager
                val page = (first as z0.f0_2).j()
                // The value j() returns on the first slot picks the branch: 0 opens the debt
                // group, 1 the expense group, and any other value an empty group. Exactly one
                // group starts, and the single endReplaceableGroup below closes it. Distinct keys
                // keep one branch's remembered action apart from another's.
                if (page != 0) {
                    if (page != 1) {
                        composer.startReplaceableGroup(-1096300351)
                    } else {
                        composer.startReplaceableGroup(-1096300588)
                        // Only an exact true shows the button; otherwise the expense group stays
                        // empty.
                        if ((fifth as ExpenseNotebookState).canSeeExpenses == true) {
                            val onAddExpense = fourth as Function1<*, *>
                            composer.startReplaceableGroup(1157296644)
                            val callbackChanged = composer.changed(onAddExpense)
                            var addAction = composer.rememberedValue()
                            if (callbackChanged || addAction === Composer.Empty) {
                                // ActionLambda wraps onAddExpense and is rebuilt only when
                                // onAddExpense changes or nothing is stored yet.
                                addAction = ActionLambda(onAddExpense, 0)
                                composer.updateRememberedValue(addAction)
                            }
                            composer.endReplaceableGroup()
                            ShowAddButton(0, 2, composer, addAction as Function0<*>, false)
                        }
                    }
                } else {
                    composer.startReplaceableGroup(-1096300822)
                    // Same rule for the debt page: the button appears only when canCreateDebts is
                    // exactly true.
                    if ((third as DebtNotebookState).canCreateDebts == true) {
                        val onAddDebt = second as Function1<*, *>
                        composer.startReplaceableGroup(1157296644)
                        val callbackChanged = composer.changed(onAddDebt)
                        var addAction = composer.rememberedValue()
                        if (callbackChanged || addAction === Composer.Empty) {
                            // The debt action is built as CallbackLambda over onAddDebt. Like the
                            // expense action, it is remembered until onAddDebt changes.
                            addAction = CallbackLambda(onAddDebt, 29)
                            composer.updateRememberedValue(addAction)
                        }
                        composer.endReplaceableGroup()
                        ShowAddButton(0, 2, composer, addAction as Function0<*>, false)
                    }
                }
                // Closes whichever of the three groups the page value opened above.
                composer.endReplaceableGroup()
            }


            // Kind 5 hands the slots to ShowDebtSection in their stored order, first to fifth.
            5 -> ShowDebtSection(
                first as DebtNotebookState,
                second as Function1<*, *>,
                third as ExpenseNotebookState,
                fourth as Function1<*, *>,
                fifth as TimePeriodState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 6 passes fourth (the CartItem) before second and third, and reads both third
            // and fifth as Function0.
            6 -> ShowTitle(
                first as String,
                fourth as CartItem,
                second as Function1<*, *>,
                third as Function0<*>,
                fifth as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 7 passes fourth before third, so the UUIDs reach ShowPair in the constructor's
            // parameter order.
            7 -> ShowPair(
                first as r00.b_2,
                second as r00.b_2,
                fourth as UUID,
                third as UUID,
                fifth as Function2<*, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 8 reads fourth as the SelectionState and third as the TimePeriodState, the
            // reverse of their slot order.
            8 -> ShowOrders(
                first as OrdersListState,
                fourth as SelectionState,
                third as TimePeriodState,
                second as Function1<*, *>,
                fifth as String,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 9 reads third before second, restoring the kind 9 constructor's parameter
            // order.
            9 -> ShowList(
                first as r00.b_2,
                third as r00.f_2,
                second as Function1<*, *>,
                fourth as Function1<*, *>,
                fifth as x0.b0_2,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            // Kind 10 passes the selection from third and the pager value from fifth ahead of the
            // two callbacks.
            10 -> ShowProducts(
                first as ProductListState,
                third as SelectionState,
                fifth as z0.f0_2,
                second as Function1<*, *>,
                fourth as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )


            else -> ShowTabs(
                first as String,
                fourth as v2.a_2,
                third as r00.c_2,
                fifth as Function0<*>,
                second as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }

    /**
     * Compose calls the object as a (Composer, Int) function; both arguments go straight to
     * renderScreen.
     */
    override operator fun invoke(p1: Composer, p2: Int) = renderScreen(p1, p2)
}
