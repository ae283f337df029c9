/*
 * Emits the body of a scaffold screen for one of five screen variants, chosen by the kind that
 * each public constructor fixes. Every constructor packs its own arguments into the same untyped
 * slots (state, holder, source, scope, host) plus the event callback, and content casts them back
 * by kind, so the slot a constructor fills must match the cast its branch performs. Each branch
 * first decides from the changed bits and the padding whether the call may be skipped. It then
 * emits a pager, a lazy list, a column of controls or a status view, opening and closing composer
 * groups in strict pairs. Lambdas handed to children are cached in the composer and rebuilt only
 * when their keys change.
 */
package app.debt3

import actions.ActionLambda
import align.Alignments
import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.SliderKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.v9_2
import androidx.compose.material3.y4_2
import callbacks.CallbackFactory
import cart.CartState
import common.Checks
import components.Buttons
import components.Colors
import components.EmptyStates
import components.ItemLists
import components.SelectorRows
import components.SharedViews
import components.StatusScreens
import components.Strings
import confirm.ConfirmLambda
import core.Failures
import core.TaskScope
import dimens.Spacing
import gridpages.GridPageLambda
import gridscreen.GridScreenState
import groups.GroupHelpers
import itemactions.ItemActionLambda
import kit.LayoutKit
import kotlin.jvm.internal.Lambda
import layout.ArrangementValues
import layout.ColumnLayout
import layout.ContentPadding
import layout.ListContentLambda
import layout.RowLayout
import lists.ListState
import listscreen.ListScreenState
import messages.PlainText
import node.NodeOps
import pager.DefaultPagerState
import pager.PagerState
import pageritems.PagerItems
import pagerscreen.PagerScreenState
import periodscreen.PeriodScreenState
import rangescreen.RangeScreenState
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import selectactions.SelectLambda
import app.listing.SelectionState
import sentinel.ComposerValues
import settings.SliderSettings
import singletons.ButtonContents
import steps.LayoutSteps
import trailing.TrailingIconLambda
import ui.ModifierCompanion
import widgets.ComposeNodes
import widgets.FilterBars
import widgets.PagerLayout
import widgets.StringRes

/**
 * Scaffold content shared by several screens; [kind] selects which screen body is emitted.
 */
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val state: Any?,
    private val holder: Any?,
    private val flags: Int,
    private val source: Any?,
    private val scope: Any?,
    private val callback: (Any?) -> Unit,
    private val host: Any?
) : Lambda<Unit>(3), (ContentPadding, Composer, Int) -> Unit {

    /**
     * Grid variant, kind 3: the pager state goes to holder, the list state to source, the cart to
     * scope and onAction to host. Branch 3 of content reads them back from exactly these slots, so
     * reordering here without changing that branch would fail on its casts.
     */
    constructor(
        flags: Int,
        listState: ListState,
        pagerState: PagerState,
        cartState: CartState,
        state: GridScreenState,
        onEvent: (Any?) -> Unit,
        onAction: (Any?) -> Unit
    ) : this(3, state, pagerState, flags, listState, cartState, onEvent, onAction)

    /**
     * Range variant, kind 4, handled by the else branch of content: the cart goes to holder, the
     * slider settings to source, rangeState to scope and onChange to host. This is the only
     * constructor that yields a kind outside 0 to 3.
     */
    constructor(
        state: RangeScreenState,
        cartState: CartState,
        onEvent: (Any?) -> Unit,
        flags: Int,
        settings: SliderSettings,
        onChange: (Any?) -> Unit,
        rangeState: MutableState<*>
    ) : this(4, state, cartState, flags, settings, rangeState, onEvent, onChange)

    /**
     * List variant, kind 1: listState goes to holder, taskScope to scope, secondState to source
     * and firstState to host. The two MutableStates land in the reverse of their parameter order,
     * and branch 1 reads host as firstState and source as secondState.
     */
    constructor(
        state: ListScreenState,
        listState: ListState,
        flags: Int,
        firstState: MutableState<*>,
        onEvent: (Any?) -> Unit,
        secondState: MutableState<*>,
        taskScope: TaskScope
    ) : this(1, state, listState, flags, secondState, taskScope, onEvent, firstState)

    /**
     * Period variant, kind 2: the cart goes to holder, the Context to source, the selection to
     * scope and listState to host.
     */
    constructor(
        state: PeriodScreenState,
        selection: SelectionState,
        onEvent: (Any?) -> Unit,
        flags: Int,
        cartState: CartState,
        listState: ListState,
        context: Context
    ) : this(2, state, cartState, flags, context, selection, onEvent, listState)

    /**
     * Pager variant, kind 0: the pager state goes to holder, the items to source, the selection to
     * scope and onAction to host.
     */
    constructor(
        state: PagerScreenState,
        pagerState: DefaultPagerState,
        onEvent: (Any?) -> Unit,
        flags: Int,
        items: PagerItems,
        selection: SelectionState,
        onAction: (Any?) -> Unit
    ) : this(0, state, pagerState, flags, items, selection, onEvent, onAction)

    /**
     * Chooses a branch by kind and casts the shared slots back to that variant's types. Within a
     * branch, every startReplaceableGroup is closed by end(false) and every emitted layout node by
     * end(true) or endLayout. Dropping or reordering one of these calls unbalances the composer's
     * group structure.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(paddingValues: ContentPadding, composer: Composer, changed: Int) {
        val zero = 0
        // The sentinel that the cached-lambda checks compare by identity to detect a slot with no
        // stored value yet.
        val empty = ComposerValues.EMPTY
        val onEvent = callback
        val start = Alignments.start
        val modifier = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                // Skip when the padding is unchanged and the composer allows skipping.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    // Matching flags alone are not enough; the composer must also report skipping,
                    // otherwise the body is composed again.
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val screenState = state as PagerScreenState
                val composerImpl: ComposerImpl
                // Only an explicit false shows the unavailable screen; any other value goes on to
                // the loading check.
                if (screenState.available == false) {
                    composerImpl = composer as ComposerImpl
                    // Each of the three outcomes opens its own replaceable group with a distinct
                    // key, so switching between unavailable, loaded and loading replaces the
                    // subtree rather than reusing it. The single end at the bottom closes
                    // whichever group was opened.
                    composerImpl.startReplaceableGroup(-1096300254)
                    StatusScreens.unavailableContent(composerImpl, 0)
                } else if (!screenState.loading) {
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-1096300168)
                    // Only the scaffold's top inset is taken from paddingValues here; the other
                    // offsets are passed as 0.
                    val paddedModifier = a_2.v(modifier, 0.0f, paddingValues.topPadding(), 0.0f, 0.0f, 13)
                    val pagerState = holder as PagerState
                    val items = source as PagerItems
                    val selection = scope as SelectionState
                    val onAction = host as (Any?) -> Unit
                    // The page content is a PagerPageLambda built from flags, the selection, the
                    // screen state, the items and both callbacks, so each page can report events
                    // and actions back to the caller.
                    PagerLayout.pager(
                        pagerState, paddedModifier, null, null, 0, 0.0f, null, null, false, false, null, null,
                        kotlin.jvm.internal.i_2.l(composerImpl, 1509305474, PagerPageLambda(flags, selection, screenState, items, onEvent, onAction)),
                        composerImpl, 0, 384, 4092
                    )
                } else {
                    // While loading, an empty group is still opened so that the shared end below
                    // always has a matching start.
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-1096299495)
                }
                composerImpl.end(false)
                return
            }
            1 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val screenState = state as ListScreenState
                // While the list screen is loading, nothing is emitted at all; the list appears
                // only once loading is false.
                if (!screenState.loading) {
                    val paddedModifier = a_2.r(a_2.n(d_2.d(modifier)), paddingValues)
                    val padding = Spacing.screenPadding
                    val listModifier = a_2.u(paddedModifier, padding, 0.0f, 2)
                    val listState = holder as ListState
                    // The content padding built from the same screenPadding value is handed to the
                    // lazy column together with the modifier above.
                    val contentPadding = a_2.c(0.0f, padding, 0.0f, 0.0f, 13)
                    val firstState = host as MutableState<*>
                    val secondState = source as MutableState<*>
                    val taskScope = scope as TaskScope
                    // ListContentLambda receives both MutableStates, the task scope and the list
                    // state, so item rendering can read and update them. The flags are shifted and
                    // masked before being passed on; for example, flags 0x380 gives (0x380 shr 3)
                    // and 0x70 = 0x70.
                    LayoutKit.lazyColumn(
                        listModifier, listState, contentPadding, false, null, null, null, false,
                        ListContentLambda(screenState, firstState, onEvent, secondState, taskScope, listState, 4),
                        composer, (flags shr 3) and 0x70, 248
                    )
                }
                return
            }
            2 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val screenState = state as PeriodScreenState
                val composerImpl: ComposerImpl
                // While loading, the screen shows a box aligned at center with a single child;
                // otherwise it shows the full column of filter, selector, summary row and content.
                if (screenState.loading) {
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-55285320)
                    val boxModifier = d_2.d(modifier)
                    val measurePolicy = LayoutSteps.boxPolicy(composerImpl, 733328855, Alignments.center, false, composerImpl, -1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = NodeOps.factory
                    val materialized = androidx.compose.ui.layout.a_2.n(boxModifier)
                    // A node can be emitted only when the composer's applier is an Applier.
                    // Otherwise Failures.invalidApplier runs and a NullPointerException is thrown,
                    // so no node is half built.
                    if (composerImpl.applier !is Applier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // When inserting, a fresh node is created from the factory; on recomposition
                    // the existing node at this position is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutKit.setNode(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    LayoutKit.setNode(composerImpl, localMap, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The compound key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged node is not updated again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeNodes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    LayoutSteps.startContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                    // The first end closes the content group opened by startContent; the second,
                    // with true, closes the node itself.
                    composerImpl.end(false)
                    composerImpl.end(true)
                } else {
                    composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-55285155)
                    val columnModifier = a_2.r(modifier, paddingValues)
                    val selection = scope as SelectionState
                    val cartState = holder as CartState
                    val listState = host as ListState
                    val context = source as Context
                    // Opens a column whose measure policy is built from top arrangement and start
                    // alignment; its node is emitted in the same create-or-reuse pattern as the
                    // box above.
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(ArrangementValues.top, start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = NodeOps.factory
                    val materialized = androidx.compose.ui.layout.a_2.n(columnModifier)
                    // The applier check result is kept and reused for the nested row further down
                    // instead of being evaluated again.
                    val hasApplier = composerImpl.applier is Applier
                    if (!hasApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    LayoutKit.setNode(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    LayoutKit.setNode(composerImpl, localMap, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeNodes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    LayoutSteps.startContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                    val filter = selection.filter
                    composerImpl.startReplaceableGroup(1157296644)
                    val eventChanged = composerImpl.changed(onEvent)
                    val remembered = composerImpl.rememberedValue()
                    // A new filter click action is obtained from rememberAction when onEvent
                    // changed or nothing is cached yet; otherwise the cached one is reused,
                    // keeping the filter bar's argument stable across passes.
                    val filterClick = if (eventChanged || remembered === empty) GroupHelpers.rememberAction(onEvent, 19, composerImpl) else remembered
                    composerImpl.end(false)
                    FilterBars.filterBar(filter, filterClick as () -> Unit, composerImpl, 0)
                    val padding = Spacing.screenPadding
                    val selectorModifier = a_2.u(modifier, padding, 0.0f, 2)
                    val periodLabel = Strings.periodLabel
                    val labelArgs = arrayOfNulls<Any>(1)
                    val period = screenState.period
                    // The period label is the periodLabel resource formatted with the text for the
                    // current period value, so the selector caption follows the state.
                    labelArgs[0] = SharedViews.periodText(period.value, composerImpl)
                    val label = StringRes.format(periodLabel, labelArgs, composerImpl)
                    val selectorEnabled = screenState.selectorEnabled
                    composerImpl.startReplaceableGroup(1157296644)
                    val selectorEventChanged = composerImpl.changed(onEvent)
                    val rememberedSelector = composerImpl.rememberedValue()
                    // The selector click uses the same caching rule as the filter click, keyed
                    // only on onEvent.
                    val selectorClick = if (selectorEventChanged || rememberedSelector === empty) GroupHelpers.rememberAction(onEvent, 20, composerImpl) else rememberedSelector
                    composerImpl.end(false)
                    // The selector row also receives a trailing icon lambda built from flags and
                    // onEvent, so the icon reports through the same callback.
                    SelectorRows.selectorRow(
                        selectorModifier, label, 0L, selectorEnabled, selectorClick as () -> Unit,
                        kotlin.jvm.internal.i_2.l(composerImpl, -1074730198, TrailingIconLambda(flags, 2, onEvent)),
                        composerImpl, 196608, 4
                    )
                    val rowModifier = a_2.u(a_2.v(d_2.e(modifier), 0.0f, padding, 0.0f, 0.0f, 13), padding, 0.0f, 2)
                    val verticalAlignment = Alignments.centerVertically
                    val horizontalArrangement = ArrangementValues.spaceEvenly
                    // The row holds the item count text and, only when the cart has items, a text
                    // button. It is spaced evenly and centered vertically.
                    composerImpl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = androidx.compose.ui.layout.a_2.n(rowModifier)
                    // This check reuses hasApplier computed for the outer column.
                    if (!hasApplier) {
                        Failures.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutKit.setNode(composerImpl, rowPolicy, setMeasurePolicy)
                    LayoutKit.setNode(composerImpl, rowLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeNodes.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    LayoutSteps.startContent(composerImpl, rowMaterialized, composerImpl, zero, 2058660585)
                    // The count text formats the size of screenState.items; with 3 items,
                    // Strings.itemCount is formatted with 3.
                    TextKt.Text(
                        StringRes.format(Strings.itemCount, arrayOf<Any?>(screenState.items.size), composerImpl), null,
                        Checks.colorOf(Colors.subtitle, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.consume(v9_2.a) as Typography).h, composerImpl, 0, 0, 65530
                    )
                    // Wrapping the optional button in its own group keeps the surrounding
                    // structure the same whether the cart is empty or not.
                    composerImpl.startReplaceableGroup(-1096901576)
                    if (!cartState.items.isEmpty()) {
                        composerImpl.startReplaceableGroup(511388516)
                        // The non-short-circuit or makes both changed calls run on every pass, so
                        // the sequence of compared keys stays the same whichever key changed.
                        val keysChanged = composerImpl.changed(onEvent) or composerImpl.changed(screenState)
                        var clearAction = composerImpl.rememberedValue()
                        if (keysChanged || clearAction === empty) {
                            // The clear action captures onEvent and the screen state; it is
                            // rebuilt and stored again only when either key changed.
                            clearAction = ActionLambda(onEvent, 8, screenState)
                            composerImpl.updateRememberedValue(clearAction)
                        }
                        composerImpl.end(false)
                        Buttons.textButton(clearAction as () -> Unit, null, ButtonContents.content, composerImpl, 510)
                    }
                    // Closes the row node and its groups before the content below is emitted into
                    // the column.
                    LayoutSteps.endLayout(composerImpl, false, false, true, false)
                    composerImpl.end(false)
                    // Error wins over content: with hasError set, the error view shows even when
                    // items exist. Without an error, a non-empty state shows the list, and
                    // anything else shows the empty-period view.
                    if (screenState.hasError) {
                        composerImpl.startReplaceableGroup(-1096900712)
                        val message = StringRes.get(Strings.loadErrorText, composerImpl)
                        SharedViews.errorView(
                            PlainText(message), StringRes.get(Strings.errorActionText, composerImpl),
                            ActionLambda(context, 9, onEvent), composerImpl, 0, 0
                        )
                        composerImpl.end(false)
                    } else if (!screenState.empty) {
                        composerImpl.startReplaceableGroup(-1096899863)
                        val items = screenState.items
                        val cartItems = cartState.items
                        composerImpl.startReplaceableGroup(1157296644)
                        val selectChanged = composerImpl.changed(onEvent)
                        var selectAction = composerImpl.rememberedValue()
                        // The select handler depends only on onEvent, so it is cached under that
                        // single key.
                        if (selectChanged || selectAction === empty) {
                            selectAction = SelectLambda(onEvent, 27)
                            composerImpl.updateRememberedValue(selectAction)
                        }
                        composerImpl.end(false)
                        val onSelect = selectAction as (Any?) -> Unit
                        composerImpl.startReplaceableGroup(511388516)
                        val itemKeysChanged = composerImpl.changed(screenState) or composerImpl.changed(onEvent)
                        var itemAction = composerImpl.rememberedValue()
                        if (itemKeysChanged || itemAction === empty) {
                            itemAction = ItemActionLambda(screenState, 2, onEvent)
                            composerImpl.updateRememberedValue(itemAction)
                        }
                        composerImpl.end(false)
                        // The list state comes from the caller through host, so the scroll
                        // position is held outside this composable.
                        ItemLists.itemList(items, cartItems, onSelect, itemAction as (Any?) -> Unit, listState, composerImpl, 64)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(-1096900089)
                        // The empty view uses both the current period and the selection's filter,
                        // so its message can reflect what was filtered.
                        EmptyStates.emptyPeriod(period, selection.filter, composerImpl, 0)
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
                // Closes the outer groups once, after whichever of the loading or loaded paths
                // ran.
                GroupHelpers.endGroups(composerImpl, false, false, false)
                return
            }
            3 -> {
                // The updated flags are kept in a variable because the pager call below folds them
                // into its own changed argument.
                var changedFlags = changed
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val screenState = state as GridScreenState
                // As in kind 0, only an explicit false shows the unavailable screen, inside its
                // own group.
                if (screenState.available == false) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(-186415593)
                    StatusScreens.unavailableContent(composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    val composerImpl: ComposerImpl
                    if (!screenState.loading) {
                        composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-186415519)
                        val pagerState = holder as PagerState
                        val listState = source as ListState
                        val cartState = scope as CartState
                        val onAction = host as (Any?) -> Unit
                        // Unlike kind 0, the whole paddingValues is passed to the pager, not just
                        // its top inset.
                        PagerLayout.pager(
                            pagerState, null, paddingValues, null, 0, 0.0f, null, null, false, false, null, null,
                            kotlin.jvm.internal.i_2.l(composerImpl, -340830794, GridPageLambda(flags, listState, pagerState, cartState, screenState, onEvent, onAction)),
                            composerImpl, ((flags shr 6) and 0xe) or ((changedFlags shl 6) and 0x380), 384, 4090
                        )
                    } else {
                        composerImpl = composer as ComposerImpl
                        // The loading state opens an empty group so the end below stays balanced.
                        composerImpl.startReplaceableGroup(-186413350)
                    }
                    composerImpl.end(false)
                }
                return
            }
            else -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The range screen lays out an outer column holding an inner column of controls
                // and then a lazy list of entries.
                val columnModifier = a_2.r(d_2.d(modifier), paddingValues)
                val screenState = state as RangeScreenState
                val cartState = holder as CartState
                val settings = source as SliderSettings
                val onChange = host as (Any?) -> Unit
                val rangeState = scope as MutableState<*>
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val topArrangement = ArrangementValues.top
                val measurePolicy = ColumnLayout.columnMeasurePolicy(topArrangement, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = NodeOps.factory
                val materialized = androidx.compose.ui.layout.a_2.n(columnModifier)
                val hasApplier = composerImpl.applier is Applier
                if (!hasApplier) {
                    Failures.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                LayoutKit.setNode(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                LayoutKit.setNode(composerImpl, localMap, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeNodes.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutSteps.startContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                val widthModifier = d_2.e(modifier)
                val gap = Spacing.itemGap
                val gapModifier = a_2.v(widthModifier, 0.0f, gap, 0.0f, 0.0f, 13)
                val padding = Spacing.screenPadding
                val innerModifier = a_2.u(gapModifier, padding, 0.0f, 2)
                // The inner column repeats the node-emission steps with its own modifier and
                // measure policy. It shares the outer node factory and setters.
                composerImpl.startReplaceableGroup(-483455358)
                val innerPolicy = ColumnLayout.columnMeasurePolicy(topArrangement, start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocalMap = composerImpl.currentCompositionLocalMap()
                val innerMaterialized = androidx.compose.ui.layout.a_2.n(innerModifier)
                if (!hasApplier) {
                    Failures.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutKit.setNode(composerImpl, innerPolicy, setMeasurePolicy)
                LayoutKit.setNode(composerImpl, innerLocalMap, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    ComposeNodes.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                LayoutSteps.startContent(composerImpl, innerMaterialized, composerImpl, zero, 2058660585)
                val title = StringRes.get(Strings.sliderTitle, composerImpl)
                val typography = v9_2.a
                TextKt.Text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typography) as Typography).k, composerImpl, 0, 0, 65534
                )
                val sliderValue = settings.value
                // The slider is limited to 1 to 10; settings.value supplies its position.
                val valueRange = 1.0f..10.0f
                composerImpl.startReplaceableGroup(1157296644)
                val changeChanged = composerImpl.changed(onChange)
                var onValueChange = composerImpl.rememberedValue()
                // The change handler is rebuilt only when onChange changed or no value is cached,
                // so the Slider keeps receiving the same instance otherwise.
                if (changeChanged || onValueChange === empty) {
                    onValueChange = LayoutSteps.rememberHandler(onChange, 26, composerImpl)
                }
                composerImpl.end(false)
                SliderKt.Slider(sliderValue, onValueChange as (Float) -> Unit, null, false, valueRange, 8, null, null, null, composerImpl, 196608, 460)
                val smallGap = Spacing.smallGap
                val valueArgs = arrayOfNulls<Any>(1)
                val valueModifier = a_2.v(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13)
                val sliderValueText = Strings.sliderValue
                // The value label truncates the float, so a slider value of 3.7 is shown as 3.
                valueArgs[0] = settings.value.toInt()
                TextKt.Text(
                    StringRes.format(sliderValueText, valueArgs, composerImpl), valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 131068
                )
                val actionModifier = a_2.v(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                val current = settings.current
                val selected = settings.selected
                val label: String
                // The matched label is used only when current is non-null and equals selected. For
                // example, a null current always takes the second branch, even when selected is
                // null too.
                if (current != null && current == selected) {
                    composerImpl.startReplaceableGroup(-1283361274)
                    label = StringRes.format(Strings.matchedText, arrayOf<Any?>(SharedViews.formatValue(settings.amount, true, true, 1)), composerImpl)
                } else {
                    composerImpl.startReplaceableGroup(-1283360909)
                    val resource = Strings.selectedText
                    val labelArgs = arrayOfNulls<Any>(1)
                    labelArgs[0] = selected?.label ?: ""
                    label = StringRes.format(resource, labelArgs, composerImpl)
                }
                composerImpl.end(false)
                // The same condition picks the color, so a matched label is always shown in the
                // positive color and the other label in the negative one.
                val color = Checks.colorOf(if (current != null && current == selected) Colors.positive else Colors.negative, composerImpl)
                val enabled = settings.enabled
                composerImpl.startReplaceableGroup(1157296644)
                val clickChanged = composerImpl.changed(onChange)
                val rememberedClick = composerImpl.rememberedValue()
                // The click handler for the action row is cached under onChange alone, like the
                // slider handler.
                val onClick = if (clickChanged || rememberedClick === empty) CallbackFactory.rememberCallback(onChange, 19, composerImpl) else rememberedClick
                composerImpl.end(false)
                SharedViews.actionRow(actionModifier, label, false, null, onClick as () -> Unit, false, false, color, 0L, enabled, composerImpl, 384, 360)
                composerImpl.startReplaceableGroup(-1283360143)
                val rangeArgs = arrayOfNulls<Any>(2)
                // rangeState must hold a Pair of Numbers, or the casts throw ClassCastException. A
                // pair of 2.0 and 5.9 is shown as 2 and 5, because toInt truncates.
                val range = rangeState.value as Pair<*, *>
                val from = (range.first as Number).toInt()
                val to = (range.second as Number).toInt()
                val rangeModifier = a_2.v(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
                val rangeText = Strings.rangeText
                rangeArgs[0] = from
                rangeArgs[1] = to
                TextKt.Text(
                    StringRes.format(rangeText, rangeArgs, composerImpl), rangeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.consume(typography) as Typography).j, composerImpl, 0, 0, 65532
                )
                composerImpl.end(false)
                val countModifier = a_2.v(modifier, 0.0f, Spacing.sectionGap, 0.0f, 0.0f, 13)
                val countText = Strings.countText
                val countArgs = arrayOfNulls<Any>(1)
                // The count text formats the number of entries in the screen state.
                countArgs[0] = screenState.entries.size
                TextKt.Text(
                    StringRes.format(countText, countArgs, composerImpl), countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(typography) as Typography).j, composerImpl, 0, 0, 65532
                )
                // Closes the inner column before the list, so the list is a sibling of the
                // controls in the outer column.
                LayoutSteps.endLayout(composerImpl, false, true, false, false)
                val listModifier = a_2.v(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                composerImpl.startReplaceableGroup(1618982084)
                // The list content is keyed on the screen state, the cart and onEvent together. As
                // above, the non-short-circuit or keeps all three changed calls running on every
                // pass.
                val keysChanged = composerImpl.changed(screenState) or composerImpl.changed(cartState) or composerImpl.changed(onEvent)
                var listContent = composerImpl.rememberedValue()
                if (keysChanged || listContent === empty) {
                    listContent = ConfirmLambda(screenState, cartState, onEvent, 25)
                    composerImpl.updateRememberedValue(listContent)
                }
                composerImpl.end(false)
                // No list state is passed here, so this list's scroll position is not held outside
                // this composable.
                LayoutKit.lazyColumn(listModifier, null, null, false, null, null, null, false, listContent as (Any?) -> Unit, composerImpl, 0, 254)
                // Closes the outer column opened at the start of this branch.
                LayoutSteps.endLayout(composerImpl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Every kind is routed to content, which performs its own dispatch on kind.
     */
    override fun invoke(paddingValues: ContentPadding, composer: Composer, changed: Int) {
        when (kind) {
            0 -> content(paddingValues, composer, changed)
            1 -> content(paddingValues, composer, changed)
            2 -> content(paddingValues, composer, changed)
            3 -> content(paddingValues, composer, changed)
            else -> content(paddingValues, composer, changed)
        }
    }
}
