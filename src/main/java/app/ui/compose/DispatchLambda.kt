/*
 * Renders one of several Compose contents through a single four-argument lambda, with the integer
 * caseId choosing the branch. invoke casts its untyped arguments and routes pager ids 0, 1 and 8
 * to renderPage and list ids 2–5, 7 and 9–12 to renderItem. It draws id 6 (a centred loading box
 * or a pair of action buttons) itself and sends every other id to a viewer frame. The captured
 * state, onAction and config change type from case to case, while changedBits holds change flags
 * from the creating composable, which each branch shifts into the slot positions of the widget it
 * calls. Every branch opens and closes composer groups in matched pairs and keeps its callbacks in
 * remembered slots keyed on the values they capture.
 */
package app.ui.compose

import actions.ActionLambda
import alignment.Alignments
import androidx.compose.material3.s9_2
import androidx.compose.material3.u9_2
import androidx.compose.material3.v9_2
import androidx.compose.material3.y4_2
import animation.AnimatedContentScope
import animation.PageCallbackLambda
import callbacks.RememberedCallbacks
import choicelist.ChoiceListState
import choices.ChoiceItem
import clicks.ClickLambda
import collections.ItemList
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h4_2
import components.DetailSections
import components.FieldSections
import components.FrameContent
import components.InputSections
import components.KeyHashHelper
import components.RowSections
import components.SelectionSections
import app.ui9.StringResources
import composables.ComposeHelpers
import composition.ComposerConstants
import details.DetailsState
import dimens.Dimens
import dividers.Dividers
import entries.EntryItem
import entries.EntrySummary
import errors.ComposeErrors
import fields.FieldsState
import formatting.DisplayFormat
import frames.FrameSpec
import app.ui6.Orientation
import handlers.PairedCallbackLambda
import indexed.IndexedCallbackLambda
import input.InputController
import items.ItemActionLambda
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScope
import layout.RowPolicies
import layouts.LayoutHelpers
import lazy.LazyItemScope
import lazy.LazyListState
import links.LinkItem
import modifier.BaseModifier
import node.NodeOperations
import overview.OverviewState
import pager.PagerScope
import pager.PagerState
import plans.PlanOption
import planscreen.PlanState
import planselect.PlanSelectLambda
import profile.ProfileState
import profileactions.ProfileStepLambda
import profilesteps.ProfileStep
import recordlist.RecordListState
import records.RecordItem
import reports.Report
import reports.ReportLine
import resources.ColorResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import selectables.SelectableItem
import selecting.SelectLambda
import selection.SelectionState
import setup.SetupState
import setupsteps.SetupStep
import statistics.StatisticsState
import status.ActionState
import styles.RowStyles
import updates.Updater
import viewer.ViewerAction
import viewer.ViewerModel
import viewerui.ViewerController
import widgets.CardWidgets
import widgets.CommonWidgets
import widgets.EntryWidgets
import widgets.ListExtensions
import widgets.ListWidgets
import widgets.OptionWidgets
import widgets.PageWidgets
import widgets.Strings
import widgets.WidgetColors

/**
 * Composable content lambda shared by several screens; [caseId] selects which content is emitted.
 */
class DispatchLambda(
    @JvmField val state: Any?,
    @JvmField val onAction: Any?,
    @JvmField val changedBits: Int,
    @JvmField val config: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Takes config before changedBits and forwards the arguments in the primary constructor's
     * order. The caller still picks caseId, so this overload can build any branch.
     */
    constructor(state: Any?, onAction: Any?, config: Any?, changedBits: Int, caseId: Int) :
        this(state, onAction, changedBits, config, caseId)

    /**
     * List-backed overload used by the lazy-row cases: the list becomes state and the handler
     * becomes onAction, with config passed through unchanged. renderItem later indexes state as a
     * List, so only list-backed cases should come through here.
     */
    constructor(state: List<*>, config: Any?, onAction: Function1<*, *>, changedBits: Int, caseId: Int) :
        this(state, onAction, changedBits, config, caseId)

    /**
     * Fixes caseId to 1, stores the profile state as state and the pager state as config.
     * renderPage's case 1 casts them back in that arrangement, so swapping the two would fail with
     * a ClassCastException on first composition.
     */
    constructor(pagerState: PagerState, profileState: ProfileState, onAction: Function1<*, *>, changedBits: Int) :
        this(profileState, onAction, changedBits, pagerState, 1)

    /**
     * Each argument arrives untyped, so every branch casts p1 to its scope, p3 to the composer and
     * p4, a Number, to the change-flag word. A caseId that does not match the supplied arguments
     * fails with a ClassCastException rather than being rejected. The method returns Unit on every
     * path, including the early return when the viewer frame is skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Sentinel held by the composer for a slot that has never been written. Every remember
        // block below compares rememberedValue() to it by identity (===) to tell an empty slot
        // from a stored callback.
        val empty = ComposerConstants.empty
        when (caseId) {
            // Pager ids: p2 is the page number that renderPage matches against step enums or
            // statistics pages.
            0 -> renderPage(p1 as PagerScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            1 -> renderPage(p1 as PagerScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            // Lazy-list ids: p2 is the item index, which renderItem uses to read the row's element
            // from state.
            2 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            3 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            4 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            5 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            6 -> {
                // Animated content switched on a Boolean target state passed as p2. The flag word
                // in p4 is converted but never tested, and this branch has no skip check, so it
                // recomposes fully on every call.
                p1 as AnimatedContentScope
                val loading = p2 as Boolean
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val impl = composer as ComposerImpl
                val base = BaseModifier.instance
                if (loading) {
                    // The loading and non-loading branches open replaceable groups with different
                    // keys. When the flag flips, the slot table therefore treats the box and the
                    // button column as separate content instead of reusing one for the other.
                    impl.startReplaceableGroup(-1494928063)
                    val modifier = androidx.compose.foundation.layout.d_2.e(base)
                    val measurePolicy =
                        ComposeHelpers.startBox(impl, 733328855, Alignments.center, false, impl, -1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val content = androidx.compose.ui.layout.a_2.n(modifier)
                    // Emitting a layout node requires the composer's applier to be an Applier. If
                    // it is not, the error helper is called before any node is started.
                    if (impl.applier !is Applier<*>) {
                        ComposeErrors.invalidApplier()
                    }
                    impl.startReusableNode()
                    // During first composition (inserting) a new node is created from the shared
                    // factory. On recomposition the existing node is reused, and the Updater calls
                    // only push the current measure policy and composition locals into it.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, measurePolicy, NodeOperations.setMeasurePolicy)
                    Updater.set(impl, locals, NodeOperations.setCompositionLocalMap)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    // The compound key hash is written to the node only when the node is new or
                    // the remembered hash differs. This avoids rewriting an unchanged value on
                    // every recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materializeContent(impl, content, impl, 0, 2058660585)
                    y4_2.a(0.0f, 0, 0, 31, 0L, 0L, impl, null)
                } else {
                    impl.startReplaceableGroup(-1494927823)
                    // In the non-loading branch the captured values must be an ActionState, a
                    // one-argument handler and an InputController. Any other types throw here.
                    val actionState = state as ActionState
                    val handler = onAction as Function1<*, *>
                    val controller = config as InputController
                    impl.startReplaceableGroup(-483455358)
                    // Column with top arrangement and start alignment that stacks the primary
                    // button above the optional secondary one.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val content = androidx.compose.ui.layout.a_2.n(base)
                    if (impl.applier !is Applier<*>) {
                        ComposeErrors.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, measurePolicy, NodeOperations.setMeasurePolicy)
                    Updater.set(impl, locals, NodeOperations.setCompositionLocalMap)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materializeContent(impl, content, impl, 0, 2058660585)
                    // The primary label switches between the completed and confirm texts based on
                    // actionState.completed, so one button serves both states.
                    val label = StringResources.get(
                        if (actionState.completed) Strings.completedLabel else Strings.confirmLabel,
                        impl,
                    )
                    // Remembers the primary action keyed on the handler alone. The helper is
                    // called only when the handler changed or the slot is still empty; otherwise
                    // the previously stored object is passed to the button unchanged.
                    impl.startReplaceableGroup(1157296644)
                    val handlerChanged = impl.changed(handler)
                    val rememberedAction = impl.rememberedValue()
                    val action = if (handlerChanged || rememberedAction === empty) {
                        h4_2.q(handler, 25, impl)
                    } else {
                        rememberedAction
                    }
                    impl.end(false)
                    // busy == true maps a null busy flag to false, so a missing value never shows
                    // the button as busy. The trailing integers are flag words passed through to
                    // the widget unchanged.
                    CommonWidgets.button(
                        null, label, false, null, action as Function0<*>, false, actionState.busy == true,
                        0L, 0L, false, impl, 0, 941,
                    )
                    // This group wraps the optional secondary button. The nesting around it is
                    // then identical whether actionState.completed hides the button or not, and
                    // the end(false) after the if always has a matching start.
                    impl.startReplaceableGroup(-1494927241)
                    if (!actionState.completed) {
                        val secondaryLabel = StringResources.get(Strings.secondaryLabel, impl)
                        val modifier = androidx.compose.foundation.layout.a_2.u(base, 0.0f, Dimens.paddingSmall, 1)
                        impl.startReplaceableGroup(511388516)
                        // Uses the non-short-circuit or so both changed() calls always run. Each
                        // call reads its own slot, and skipping one when the first returns true
                        // would shift every slot read after it.
                        val anyChanged = impl.changed(handler) or impl.changed(controller)
                        var secondaryAction = impl.rememberedValue()
                        if (anyChanged || secondaryAction === empty) {
                            // The secondary callback captures both the handler and the controller,
                            // so it is rebuilt when either of them changes and reused otherwise.
                            secondaryAction = ItemActionLambda(handler, 10, controller)
                            impl.updateRememberedValue(secondaryAction)
                        }
                        impl.end(false)
                        CommonWidgets.button(
                            modifier, secondaryLabel, false, null, secondaryAction as Function0<*>, false, false,
                            0L, 0L, false, impl, 0, 1004,
                        )
                    }
                    impl.end(false)
                }
                // Both branches reach this shared closing sequence, so each must leave the same
                // depth of layout groups open when it gets here, with the branch's own replaceable
                // group closed last by end(false).
                ComposeHelpers.endGroups(impl, false, true, false, false)
                impl.end(false)
            }
            7 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            8 -> renderPage(p1 as PagerScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            9 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            10 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            11 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            12 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            else -> {
                // Any caseId outside 0–12 lands here. The frame is drawn in a column scope, and
                // the orientation in p2 is the only argument whose change is checked.
                p1 as ColumnScope
                val orientation = p2 as Orientation
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // If the caller left the orientation slot (bits 4–6) at zero, the composer
                // compares orientation with its last value and records 32 for changed or 16 for
                // unchanged.
                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(orientation)) 32 else 16)
                }
                // 0x2d1 keeps bits 0, 4, 6, 7 and 9. A result of 144 (16 + 128) means no forced
                // recomposition, orientation unchanged and the third slot reading unchanged. For
                // example, a caller word of 128 with an unchanged orientation becomes 144, and the
                // whole frame is skipped when impl.skipping is true.
                if ((changed and 0x2d1) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val model = state as ViewerModel
                // expanded.value is read fresh on each pass and cast to Boolean. Any other value
                // throws.
                val expanded = model.expanded.value as Boolean
                // A new ViewerAction wrapping the model is built on every composition pass.
                // onClose, in contrast, is remembered below.
                val viewerAction = ViewerAction(6, model)
                val frameSpec = onAction as FrameSpec
                val controller = config as ViewerController
                val impl = composer as ComposerImpl
                // onClose is remembered keyed only on the controller, so the same callback object
                // survives recompositions until a different controller is passed.
                impl.startReplaceableGroup(1157296644)
                val controllerChanged = impl.changed(controller)
                var onClose = impl.rememberedValue()
                if (controllerChanged || onClose === empty) {
                    onClose = ActionLambda(16, controller)
                    impl.updateRememberedValue(onClose)
                }
                impl.end(false)
                // Builds frame's flag word. Bits 1–3 of changedBits stay in the first slot
                // (frameSpec), 8 sets that slot's top bit, orientation's bits 4–6 come from
                // changed, and bits 4–6 of changedBits move up to bits 7–9, the controller's slot.
                // For example, changedBits 0x12 and changed 0x20 give 2 | 8 | 0x20 | 0x80 = 0xAA.
                val bits = changedBits
                FrameContent.frame(
                    frameSpec, orientation, controller, viewerAction, onClose as Function0<*>, expanded, impl,
                    (bits and 0xe) or 8 or (changed and 0x70) or ((bits shl 3) and 0x380), 0,
                )
            }
        }
        // Common exit for every branch except the skipped viewer frame, which returns Unit on its
        // own.
        return Unit
    }

    /**
     * Draws one lazy-list row. It reads element index from state as a list, builds the row's
     * callbacks through remembered slots and calls the row widget chosen by caseId. Each case
     * first folds change checks for scope and index into a dirty word and skips the row when
     * nothing changed and the composer allows skipping.
     */
    fun renderItem(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val empty = ComposerConstants.empty
        val base = BaseModifier.instance
        when (caseId) {
            2 -> {
                // Bits 1–3 hold the scope's slot. When the caller left it at zero, changed(scope)
                // decides, giving 4 for changed or 2 for unchanged. The next step does the same
                // for index in bits 4–6 with 32 or 16.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128. The row is
                // skipped only when no recomposition is forced and the scope, index and third
                // slots all read unchanged. For example, a caller word of 128 with unchanged scope
                // and index becomes 146, and the row is skipped if impl.skipping is true.
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Indexing state directly throws IndexOutOfBoundsException for an index outside
                // the list, so the item count the list is built with must not exceed this list's
                // size.
                val item = (state as List<*>)[index]
                val itemBits = dirty and 0xe
                val link = item as LinkItem
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1618982084)
                val handler = onAction as Function1<*, *>
                // Non-short-circuit or keeps all three changed() calls running, so each slot is
                // read in order. The link callback is rebuilt when the handler, this row's link or
                // the second handler taken from config changes.
                val handlerChanged = impl.changed(handler) or impl.changed(link)
                val secondHandler = config as Function1<*, *>
                val anyChanged = handlerChanged or impl.changed(secondHandler)
                var onLink = impl.rememberedValue()
                if (anyChanged || onLink === empty) {
                    // The remembered callback captures both handlers together with this row's link
                    // item, so rows never share a callback object.
                    onLink = PairedCallbackLambda(handler, link, secondHandler, 24)
                    impl.updateRememberedValue(onLink)
                }
                impl.end(false)
                EntryWidgets.linkEntry(link, onLink as Function1<*, *>, composer, (itemBits shr 3) and 0xe)
            }
            3 -> {
                // Editable text rows: each string item gets its own column holding a labelled text
                // field and an options widget below it.
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = (dirty and 0x70) or (dirty and 0xe)
                val text = item as String
                // Children of the column are separated by paddingMedium.
                val arrangement = Arrangements.spacedBy(Dimens.paddingMedium)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.start, composer)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val factory = NodeOperations.nodeFactory
                val content = androidx.compose.ui.layout.a_2.n(base)
                if (impl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(composer, measurePolicy, NodeOperations.setMeasurePolicy)
                Updater.set(composer, locals, NodeOperations.setCompositionLocalMap)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashHelper.update(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.materializeContent(0, content, SkippableUpdater(composer), composer, impl, 2058660585)
                val label = StringResources.get(Strings.fieldLabel, composer)
                val fieldsState = config as FieldsState
                val locked = fieldsState.locked
                // index is boxed to Any? so the generic changed() compares it as an object,
                // alongside the handler check on the next lines.
                val boxedIndex: Any? = index
                impl.startReplaceableGroup(511388516)
                val handler = onAction as Function1<*, *>
                val handlerChanged = impl.changed(handler)
                val anyChanged = impl.changed(boxedIndex) or handlerChanged
                var onValueChange = impl.rememberedValue()
                // The value-change callback captures the row index, so it is rebuilt when the
                // handler changes or the row is composed for a different index. A callback kept
                // from an earlier index would still carry that old index.
                if (anyChanged || onValueChange === empty) {
                    onValueChange = IndexedCallbackLambda(index, 0, handler)
                    impl.updateRememberedValue(onValueChange)
                }
                impl.end(false)
                impl.startReplaceableGroup(1157296644)
                val actionChanged = impl.changed(handler)
                val rememberedAction = impl.rememberedValue()
                // A separate group remembers the field's action callback, keyed only on the
                // handler. The helper's result is used directly when the handler changed or the
                // slot is empty.
                val action = if (actionChanged || rememberedAction === empty) {
                    RememberedCallbacks.action(handler, 24, impl)
                } else {
                    rememberedAction
                }
                impl.end(false)
                val textBits = (itemBits shr 3) and 0x70
                // locked comes from the shared FieldsState, so every row receives the same locked
                // value. The long argument list is positional and must keep the order of
                // textField's parameters.
                FieldSections.textField(
                    null, text, onValueChange as Function1<*, *>, label, 0, 4, null, null, null, 0, false, null, null,
                    null, action as Function0<*>, locked, false, false, null, false, false, 0, false, null, composer,
                    textBits or 0x30000, 0, 0, 16728017,
                )
                impl.startReplaceableGroup(1157296644)
                val optionChanged = impl.changed(handler)
                val rememberedOption = impl.rememberedValue()
                // The options callback is remembered in its own group, keyed on the handler only,
                // so all rows build it from the same handler.
                val onOption = if (optionChanged || rememberedOption === empty) {
                    RememberedCallbacks.handler(handler, 9, impl)
                } else {
                    rememberedOption
                }
                impl.end(false)
                // The options widget receives the shared option list from FieldsState together
                // with this row's text, with onOption as its callback.
                OptionWidgets.options(fieldsState.options, text, onOption as Function1<*, *>, composer, textBits or 8)
                // Closes the column in reverse order of opening: first the content group, then the
                // node (end(true)), then the two layout groups opened before the node.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            4 -> {
                // Entry cards: state holds EntryItem rows and config an OverviewState whose format
                // is shared by every card.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = dirty and 0xe
                val entry = item as EntryItem
                val format = (config as OverviewState).format
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val handler = onAction as Function1<*, *>
                val handlerChanged = impl.changed(handler)
                val rememberedHandler = impl.rememberedValue()
                // The change callback is keyed on the handler only, while the click callback below
                // is also keyed on the entry and captures it, so each card's click is built for
                // its own item.
                val onEntryChange = if (handlerChanged || rememberedHandler === empty) {
                    RememberedCallbacks.handler(handler, 16, impl)
                } else {
                    rememberedHandler
                }
                impl.end(false)
                impl.startReplaceableGroup(511388516)
                val anyChanged = impl.changed(handler) or impl.changed(entry)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ItemActionLambda(handler, 3, entry)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                EntryWidgets.entryCard(
                    entry, format, onEntryChange as Function1<*, *>, onClick as Function0<*>, composer,
                    (itemBits shr 3) and 0xe,
                )
            }
            5 -> {
                // Summary cards: the only callback is a click that captures the row's
                // EntrySummary. The display format comes from the DetailsState in config.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = dirty and 0xe
                val summary = item as EntrySummary
                val format = (config as DetailsState).format
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                val handler = onAction as Function1<*, *>
                val anyChanged = impl.changed(handler) or impl.changed(summary)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ItemActionLambda(handler, 5, summary)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                CardWidgets.itemCard(summary, format, onClick as Function0<*>, composer, (itemBits shr 3) and 0xe)
            }
            7 -> {
                // Record rows: config is a RecordListState that supplies the row label, the
                // highlight flag and the list used to decide dividers.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = (dirty and 0x70) or (dirty and 0xe)
                val record = item as RecordItem
                val listState = config as RecordListState
                val label = CommonWidgets.label(listState.config.labelKey, composer)
                // == true turns a null highlighted flag into false, so every row then receives a
                // plain non-null Boolean.
                val highlighted = listState.highlighted == true
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                val handler = onAction as Function1<*, *>
                val anyChanged = impl.changed(handler) or impl.changed(record)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    // The click callback captures this record and is rebuilt only when the handler
                    // or the record changes.
                    onClick = ItemActionLambda(handler, 14, record)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                RowSections.listRow(record, label, highlighted, onClick as Function0<*>, composer, (itemBits shr 6) and 0xe)
                // A divider is drawn only below rows before the last index. With three records and
                // a last index of 2, rows 0 and 1 get a divider and row 2 does not. The test reads
                // listState.records rather than state, so the two lists must stay the same length.
                if (index < ListExtensions.lastIndex(listState.records)) {
                    Dividers.divider(
                        androidx.compose.foundation.layout.a_2.u(base, Dimens.paddingMedium, 0.0f, 2),
                        0.0f, 0L, composer, 6, 6,
                    )
                }
            }
            9 -> {
                // Selectable rows: each item's select callback captures the item, and config is
                // the ItemList used for the divider test.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = (dirty and 0x70) or (dirty and 0xe)
                val selectable = item as SelectableItem
                // Every row is passed NOTHING_SELECTED regardless of its item, so the selection
                // shown never depends on the row.
                val selection = SelectionState.NOTHING_SELECTED
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                val handler = onAction as Function1<*, *>
                val anyChanged = impl.changed(handler) or impl.changed(selectable)
                var onSelect = impl.rememberedValue()
                if (anyChanged || onSelect === empty) {
                    onSelect = SelectLambda(handler, selectable, 4)
                    impl.updateRememberedValue(onSelect)
                }
                impl.end(false)
                ListWidgets.selectableRow(
                    selectable, selection, onSelect as Function0<*>, RowStyles.plain, composer,
                    ((itemBits shr 6) and 0xe) or 0xc30,
                )
                // Divider placement follows config's last index, not state's. With four items,
                // rows 0 to 2 get a divider.
                if (index < ListExtensions.lastIndex(config as ItemList)) {
                    Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            10 -> {
                // Report lines: here onAction holds the DisplayFormat and config the Report, and
                // no callbacks are remembered.
                val dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                val checked = if ((changed and 0x70) == 0) {
                    dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    dirty
                }
                if ((checked and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The flag word moves changedBits' bits 10–12 down to bits 4–6, the
                // DisplayFormat's slot, and adds 8. For example, changedBits 0x800 gives 0x20 | 8
                // = 0x28.
                PageWidgets.reportRow(
                    (state as List<*>)[index] as ReportLine, onAction as DisplayFormat, composer,
                    ((changedBits shr 6) and 0x70) or 8,
                )
                // Dividers follow the report's own lines: every line except the last is followed
                // by one.
                if (index < ListExtensions.lastIndex((config as Report).lines)) {
                    Dividers.divider(
                        androidx.compose.foundation.layout.a_2.u(base, Dimens.paddingMedium, 0.0f, 2),
                        0.0f, 0L, composer, 0, 6,
                    )
                }
            }
            11 -> {
                // Choice rows: config is a ChoiceListState holding the selected choice and the
                // full item list.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = (dirty and 0x70) or (dirty and 0xe)
                val choice = item as ChoiceItem
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(511388516)
                val handler = onAction as Function1<*, *>
                val anyChanged = impl.changed(handler) or impl.changed(choice)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ItemActionLambda(handler, 18, choice)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                val choiceAction = onClick as Function0<*>
                val listState = config as ChoiceListState
                // Selection uses identity (===), so a row is shown as selected only when it is the
                // very object stored as listState.selected, not merely an equal one.
                EntryWidgets.choiceEntry(
                    choice, choiceAction, choice === listState.selected, composer, (itemBits shr 6) and 0xe,
                )
                // As in the other lists, the final item of listState.items gets no divider.
                if (index < ListExtensions.lastIndex(listState.items)) {
                    Dividers.divider(null, 0.0f, 0L, composer, 0, 7)
                }
            }
            else -> {
                // Plan options. invoke routes only caseId 12 here, but any other id not listed
                // above would also end up in this branch.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerImpl).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index]
                val itemBits = dirty and 0xe
                val plan = item as PlanOption
                val modifier = androidx.compose.foundation.layout.a_2.u(base, 0.0f, Dimens.paddingMedium, 1)
                val planState = config as PlanState
                // loading and selected come from the shared PlanState, so every row receives the
                // same pair.
                val loading = planState.loading
                val selected = planState.selected
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val handler = onAction as Function1<*, *>
                val handlerChanged = impl.changed(handler)
                // onSelect is keyed only on the handler, while onClick below also captures the
                // plan and is rebuilt when the plan changes.
                var onSelect = impl.rememberedValue()
                if (handlerChanged || onSelect === empty) {
                    onSelect = PlanSelectLambda(handler, 5)
                    impl.updateRememberedValue(onSelect)
                }
                impl.end(false)
                impl.startReplaceableGroup(511388516)
                val anyChanged = impl.changed(handler) or impl.changed(plan)
                var onClick = impl.rememberedValue()
                if (anyChanged || onClick === empty) {
                    onClick = ClickLambda(handler, plan, 0)
                    impl.updateRememberedValue(onClick)
                }
                impl.end(false)
                ListWidgets.toggleRow(
                    modifier, loading, plan, selected, onSelect as Function1<*, *>, onClick as Function0<*>, composer,
                    ((itemBits shl 3) and 0x380) or 6, 0,
                )
            }
        }
    }

    /**
     * Draws one pager page. caseId 0 shows a setup flow and 1 a profile flow, each picking the
     * step enum whose page equals the page number. Any other id shows statistics pages 0–3, each
     * behind a loaded flag. Unlike renderItem, this method never checks whether its inputs
     * changed, so every call recomposes the page.
     */
    fun renderPage(
        scope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        val empty = ComposerConstants.empty
        val base = BaseModifier.instance
        when (caseId) {
            0 -> {
                // Setup flow: a box holds a column of step content with a footer aligned to the
                // box's bottom centre.
                val setupState = state as SetupState
                val handler = onAction as Function1<*, *>
                val pagerState = config as PagerState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxKeyHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val factory = NodeOperations.nodeFactory
                val boxContent = androidx.compose.ui.layout.a_2.n(base)
                // The applier check runs once and its result is reused before creating the inner
                // column node.
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeOperations.setMeasurePolicy
                Updater.set(impl, boxPolicy, setMeasurePolicy)
                val setLocals = NodeOperations.setCompositionLocalMap
                Updater.set(impl, boxLocals, setLocals)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                    KeyHashHelper.update(boxKeyHash, impl, boxKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(impl, boxContent, impl, 0, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.a_2.r(
                            androidx.compose.foundation.layout.d_2.d(base),
                            androidx.compose.foundation.a_2.p(impl),
                        ),
                        Dimens.paddingMedium, 0.0f, 2,
                    ),
                    0.0f, Dimens.paddingLarge, 0.0f, 0.0f, 13,
                )
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, columnPolicy, setMeasurePolicy)
                Updater.set(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashHelper.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                // Here the column's content is invoked directly and its content group is opened by
                // hand, rather than through the helper used elsewhere.
                columnContent.invoke(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // Finds the setup step whose page equals this page. A page with no step gives
                // null, and each step branch opens its own group key, so moving to another step
                // replaces the previous step's slots instead of reusing them.
                val step = SetupStep.values().firstOrNull { it.page == page }
                when (step) {
                    // Empty paths still open one group, so every branch of the when leaves exactly
                    // one replaceable group open before the shared closing calls.
                    null -> impl.startReplaceableGroup(6854842)
                    SetupStep.FIRST -> {
                        impl.startReplaceableGroup(6852570)
                        val loading = setupState.loading
                        val firstInput = setupState.firstInput
                        // The two input callbacks are keyed only on the handler and differ just in
                        // their integer tags, 9 and 10.
                        impl.startReplaceableGroup(1157296644)
                        val firstChanged = impl.changed(handler)
                        var onFirstChange = impl.rememberedValue()
                        if (firstChanged || onFirstChange === empty) {
                            onFirstChange = PageCallbackLambda(handler, 9)
                            impl.updateRememberedValue(onFirstChange)
                        }
                        impl.end(false)
                        val firstError = setupState.firstError
                        val secondInput = setupState.secondInput
                        impl.startReplaceableGroup(1157296644)
                        val secondChanged = impl.changed(handler)
                        var onSecondChange = impl.rememberedValue()
                        if (secondChanged || onSecondChange === empty) {
                            onSecondChange = PageCallbackLambda(handler, 10)
                            impl.updateRememberedValue(onSecondChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(511388516)
                        // onNext captures the step and is keyed on both handler and step, so it is
                        // rebuilt when the page maps to a different step.
                        val anyChanged = impl.changed(handler) or impl.changed(step)
                        var onNext = impl.rememberedValue()
                        if (anyChanged || onNext === empty) {
                            onNext = StepActionLambda(handler, step, 0)
                            impl.updateRememberedValue(onNext)
                        }
                        impl.end(false)
                        CardWidgets.firstSetupStep(
                            loading, firstInput, onFirstChange as Function1<*, *>, firstError, secondInput,
                            onSecondChange as Function1<*, *>, onNext as Function0<*>, impl, 0, 0,
                        )
                    }
                    SetupStep.SECOND -> {
                        impl.startReplaceableGroup(6853299)
                        val optionInput = setupState.optionInput
                        val optionError = setupState.optionError
                        val selectedOption = setupState.selectedOption
                        val loading = setupState.loading
                        impl.startReplaceableGroup(1157296644)
                        val inputChanged = impl.changed(handler)
                        var onInputChange = impl.rememberedValue()
                        if (inputChanged || onInputChange === empty) {
                            onInputChange = PageCallbackLambda(handler, 11)
                            impl.updateRememberedValue(onInputChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(1157296644)
                        val actionChanged = impl.changed(handler)
                        val rememberedAction = impl.rememberedValue()
                        val action = if (actionChanged || rememberedAction === empty) {
                            ComposeHelpers.rememberAction(handler, 2, impl)
                        } else {
                            rememberedAction
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(511388516)
                        val anyChanged = impl.changed(handler) or impl.changed(step)
                        var onNext = impl.rememberedValue()
                        if (anyChanged || onNext === empty) {
                            onNext = StepActionLambda(handler, step, 1)
                            impl.updateRememberedValue(onNext)
                        }
                        impl.end(false)
                        // The flag word moves changedBits' bits 7–9 to bits 13–15, the slot of the
                        // fifth argument pagerState, and changed's page slot (bits 4–6) to bits
                        // 16–18, the sixth argument page. For example, 0x100 and 0x20 give 0x4000
                        // | 0x20000 = 0x24000.
                        DetailSections.optionStep(
                            optionInput, optionError, onInputChange as Function1<*, *>, selectedOption, pagerState,
                            page, loading, action as Function0<*>, onNext as Function0<*>, impl,
                            ((changedBits shl 6) and 0xe000) or ((changed shl 12) and 0x70000), 0,
                        )
                    }
                    SetupStep.THIRD -> {
                        impl.startReplaceableGroup(6853978)
                        val finalInput = setupState.finalInput
                        val finalError = setupState.finalError
                        val loading = setupState.loading
                        val confirmationInput = setupState.confirmationInput
                        val confirmationError = setupState.confirmationError
                        impl.startReplaceableGroup(1157296644)
                        val finalChanged = impl.changed(handler)
                        var onFinalChange = impl.rememberedValue()
                        if (finalChanged || onFinalChange === empty) {
                            onFinalChange = PageCallbackLambda(handler, 12)
                            impl.updateRememberedValue(onFinalChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(1157296644)
                        val confirmationChanged = impl.changed(handler)
                        var onConfirmationChange = impl.rememberedValue()
                        if (confirmationChanged || onConfirmationChange === empty) {
                            onConfirmationChange = PageCallbackLambda(handler, 13)
                            impl.updateRememberedValue(onConfirmationChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(511388516)
                        val anyChanged = impl.changed(handler) or impl.changed(step)
                        var onNext = impl.rememberedValue()
                        if (anyChanged || onNext === empty) {
                            onNext = StepActionLambda(handler, step, 2)
                            impl.updateRememberedValue(onNext)
                        }
                        impl.end(false)
                        // changedBits' bits 7–9 shift down to bits 1–3, the slot of the first
                        // argument pagerState, and changed's bits 4–6 stay in place as the second
                        // argument page's slot.
                        FieldSections.doubleFieldStep(
                            pagerState, page, loading, finalInput, finalError, onFinalChange as Function1<*, *>,
                            confirmationInput, confirmationError, onConfirmationChange as Function1<*, *>,
                            onNext as Function0<*>, impl, ((changedBits shr 6) and 0xe) or (changed and 0x70),
                        )
                    }
                    else -> impl.startReplaceableGroup(6854868)
                }
                ComposeHelpers.endGroups(impl, false, false, true, false)
                impl.end(false)
                // The footer is emitted after the column closes, inside the box, aligned to the
                // bottom centre through the box scope.
                CommonWidgets.footer(boxScope.a(base, Alignments.bottomCenter), impl, 0, 0)
                // The remaining ends close the box in reverse order: its content group, its node
                // (end(true)), then its two layout groups.
                impl.end(false)
                impl.end(true)
                impl.end(false)
                impl.end(false)
            }
            1 -> {
                // Profile flow: one column holds a header row, a progress line and the step
                // content for this page.
                val modifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.a_2.r(
                            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.d(base)),
                            androidx.compose.foundation.a_2.p(composer),
                        ),
                        Dimens.paddingMedium, 0.0f, 2,
                    ),
                    0.0f, Dimens.paddingExtraLarge, 0.0f, Dimens.paddingLarge, 5,
                )
                val pagerState = config as PagerState
                val profileState = state as ProfileState
                val handler = onAction as Function1<*, *>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val factory = NodeOperations.nodeFactory
                val columnContent = androidx.compose.ui.layout.a_2.n(modifier)
                val validApplier = impl.applier is Applier<*>
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeOperations.setMeasurePolicy
                Updater.set(impl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOperations.setCompositionLocalMap
                Updater.set(impl, columnLocals, setLocals)
                val setKeyHash = NodeOperations.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    KeyHashHelper.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(impl, columnContent, impl, 0, 2058660585)
                val rowModifier = androidx.compose.foundation.layout.d_2.e(base)
                // spaceBetween pushes the title and the optional chip to opposite ends, and both
                // are centred vertically.
                val rowArrangement = Arrangements.spaceBetween
                val centerVertically = Alignments.centerVertically
                impl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
                if (!validApplier) {
                    ComposeErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater.set(impl, rowPolicy, setMeasurePolicy)
                Updater.set(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    KeyHashHelper.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(impl, rowContent, impl, 0, 2058660585)
                val title = StringResources.get(Strings.stepsTitle, impl)
                val typography = v9_2.a
                s9_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(typography) as u9_2).e, impl, 0, 0, 65534,
                )
                val choice = profileState.choice
                // This group is opened even when choice is null, so the header keeps the same slot
                // layout with or without the chip.
                impl.startReplaceableGroup(-1319450079)
                if (choice != null) {
                    impl.startReplaceableGroup(1157296644)
                    val choiceChanged = impl.changed(handler)
                    val rememberedAction = impl.rememberedValue()
                    val onChoiceClick = if (choiceChanged || rememberedAction === empty) {
                        // The chip's click callback is remembered keyed on the handler, and the
                        // chip is emitted only when a choice exists.
                        ComposeHelpers.rememberAction(handler, 12, impl)
                    } else {
                        rememberedAction
                    }
                    impl.end(false)
                    RowSections.choiceChip(null, choice, onChoiceClick as Function0<*>, impl, 0, 1)
                }
                ComposeHelpers.endGroups(impl, false, false, true, false)
                impl.end(false)
                // Pages after the first show a counter formatted from page + 1 and the pager's
                // pageCount. For example, page 2 of a five-page pager formats with 3 and 5. Page 0
                // shows a hint row instead. Each branch opens its own group, which the end(false)
                // after the if closes.
                if (page != 0) {
                    impl.startReplaceableGroup(-1319449769)
                    val counterModifier =
                        androidx.compose.foundation.layout.a_2.v(base, 0.0f, Dimens.paddingSmall, 0.0f, 0.0f, 13)
                    s9_2.b(
                        StringResources.format(
                            Strings.stepCounter,
                            arrayOf<Any?>(page + 1, pagerState.pageCount),
                            impl,
                        ),
                        counterModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.consume(typography) as u9_2).k, impl, 0, 0, 65532,
                    )
                } else {
                    impl.startReplaceableGroup(-1319449328)
                    val hintModifier =
                        androidx.compose.foundation.layout.a_2.v(base, 0.0f, Dimens.paddingSmall, 0.0f, 0.0f, 13)
                    impl.startReplaceableGroup(693286680)
                    val hintPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val hintKeyHash = impl.compoundKeyHash
                    val hintLocals = impl.currentCompositionLocalMap
                    val hintContent = androidx.compose.ui.layout.a_2.n(hintModifier)
                    if (!validApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, hintPolicy, setMeasurePolicy)
                    Updater.set(impl, hintLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != hintKeyHash) {
                        KeyHashHelper.update(hintKeyHash, impl, hintKeyHash, setKeyHash)
                    }
                    ComposeHelpers.materializeContent(impl, hintContent, impl, 0, 2058660585)
                    s9_2.b(
                        StringResources.get(Strings.firstStepHint, impl), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, (impl.consume(typography) as u9_2).k, impl, 0, 0, 65534,
                    )
                    impl.startReplaceableGroup(1157296644)
                    val linkChanged = impl.changed(handler)
                    val rememberedLink = impl.rememberedValue()
                    // The link's click callback is remembered keyed on the handler, with integer
                    // tag 13.
                    val onLinkClick = if (linkChanged || rememberedLink === empty) {
                        ComposeHelpers.rememberAction(handler, 13, impl)
                    } else {
                        rememberedLink
                    }
                    impl.end(false)
                    val linkModifier = androidx.compose.foundation.a_2.k(base, false, onLinkClick as Function0<*>, 7)
                    val linkText = StringResources.get(Strings.linkLabel, impl)
                    val linkStyle = (impl.consume(typography) as u9_2).k
                    // The link text is drawn in the accent colour and carries the click modifier
                    // built just above.
                    s9_2.b(
                        linkText, linkModifier, ColorResources.color(WidgetColors.accent, impl), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, impl, 0, 0, 65528,
                    )
                    ComposeHelpers.endGroups(impl, false, true, false, false)
                }
                impl.end(false)
                // Looks up the profile step for this page. Unlike the setup flow, each branch here
                // opens and closes its own group, and the null and unknown cases emit an empty
                // group.
                val step = ProfileStep.values().firstOrNull { it.page == page }
                when (step) {
                    null -> {
                        impl.startReplaceableGroup(-1319445872)
                        impl.end(false)
                    }
                    ProfileStep.FIRST -> {
                        impl.startReplaceableGroup(-1319448271)
                        val loading = profileState.loading
                        val detailsInput = profileState.detailsInput
                        impl.startReplaceableGroup(1157296644)
                        val detailsChanged = impl.changed(handler)
                        var onDetailsChange = impl.rememberedValue()
                        if (detailsChanged || onDetailsChange === empty) {
                            onDetailsChange = PageCallbackLambda(handler, 18)
                            impl.updateRememberedValue(onDetailsChange)
                        }
                        impl.end(false)
                        val detailsError = profileState.detailsError
                        val detailsHint = profileState.detailsHint
                        val extraInput = profileState.extraInput
                        impl.startReplaceableGroup(1157296644)
                        val extraChanged = impl.changed(handler)
                        var onExtraChange = impl.rememberedValue()
                        if (extraChanged || onExtraChange === empty) {
                            onExtraChange = PageCallbackLambda(handler, 19)
                            impl.updateRememberedValue(onExtraChange)
                        }
                        impl.end(false)
                        val extraError = profileState.extraError
                        impl.startReplaceableGroup(1157296644)
                        val errorChanged = impl.changed(handler)
                        var onExtraErrorChange = impl.rememberedValue()
                        if (errorChanged || onExtraErrorChange === empty) {
                            onExtraErrorChange = PageCallbackLambda(handler, 20)
                            impl.updateRememberedValue(onExtraErrorChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(511388516)
                        val anyChanged = impl.changed(handler) or impl.changed(step)
                        var onNext = impl.rememberedValue()
                        if (anyChanged || onNext === empty) {
                            // The first step's onNext is built with tag 1 and the third step's
                            // with tag 0. Both capture the step and are rebuilt when the handler
                            // or step changes.
                            onNext = ProfileStepLambda(handler, step, 1)
                            impl.updateRememberedValue(onNext)
                        }
                        impl.end(false)
                        InputSections.detailsStep(
                            loading, detailsInput, onDetailsChange as Function1<*, *>, detailsError, detailsHint,
                            extraInput, onExtraChange as Function1<*, *>, extraError,
                            onExtraErrorChange as Function1<*, *>, onNext as Function0<*>, impl, 0, 0,
                        )
                        impl.end(false)
                    }
                    ProfileStep.SECOND -> {
                        impl.startReplaceableGroup(-1319447406)
                        val loading = profileState.loading
                        val amountEnabled = profileState.amountEnabled
                        val amountInput = profileState.amountInput
                        val amountError = profileState.amountError
                        val format = profileState.format
                        val amountSelection = profileState.amountSelection
                        val amountMode = profileState.amountMode
                        // Second flag word: changedBits' bits 4–6 move to bits 1–3, the first slot
                        // after 10 parameters, which is the eleventh argument handler.
                        val modeBits = (changedBits shr 3) and 0xe
                        impl.startReplaceableGroup(1157296644)
                        val amountChanged = impl.changed(handler)
                        var onAmountChange = impl.rememberedValue()
                        if (amountChanged || onAmountChange === empty) {
                            onAmountChange = PageCallbackLambda(handler, 21)
                            impl.updateRememberedValue(onAmountChange)
                        }
                        impl.end(false)
                        // changed's page slot moves from bits 4–6 to 25–27 (the ninth argument
                        // page), and changedBits' bits 7–9 move to 28–30 (the tenth argument
                        // pagerState). For example, 0x20 and 0x100 give 0x4000000 | 0x20000000.
                        SelectionSections.amountStep(
                            loading, amountEnabled, amountInput, amountError, format, amountSelection,
                            onAmountChange as Function1<*, *>, amountMode, page, pagerState, handler, impl,
                            ((changed shl 21) and 0xe000000) or (0x70000000 and (changedBits shl 21)), modeBits,
                        )
                        impl.end(false)
                    }
                    ProfileStep.THIRD -> {
                        impl.startReplaceableGroup(-1319446675)
                        val finalInput = profileState.finalInput
                        val finalError = profileState.finalError
                        val loading = profileState.loading
                        val confirmationInput = profileState.confirmationInput
                        val confirmationError = profileState.confirmationError
                        impl.startReplaceableGroup(1157296644)
                        val finalChanged = impl.changed(handler)
                        var onFinalChange = impl.rememberedValue()
                        if (finalChanged || onFinalChange === empty) {
                            onFinalChange = PageCallbackLambda(handler, 22)
                            impl.updateRememberedValue(onFinalChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(1157296644)
                        val confirmationChanged = impl.changed(handler)
                        var onConfirmationChange = impl.rememberedValue()
                        if (confirmationChanged || onConfirmationChange === empty) {
                            onConfirmationChange = PageCallbackLambda(handler, 23)
                            impl.updateRememberedValue(onConfirmationChange)
                        }
                        impl.end(false)
                        impl.startReplaceableGroup(511388516)
                        val anyChanged = impl.changed(handler) or impl.changed(step)
                        var onNext = impl.rememberedValue()
                        if (anyChanged || onNext === empty) {
                            onNext = ProfileStepLambda(handler, step, 0)
                            impl.updateRememberedValue(onNext)
                        }
                        impl.end(false)
                        // Same flag layout as the setup flow's final step: the pager state's slot
                        // comes from changedBits and the page slot from changed.
                        FieldSections.doubleFieldStep(
                            pagerState, page, loading, finalInput, finalError, onFinalChange as Function1<*, *>,
                            confirmationInput, confirmationError, onConfirmationChange as Function1<*, *>,
                            onNext as Function0<*>, impl, ((changedBits shr 6) and 0xe) or (changed and 0x70),
                        )
                        impl.end(false)
                    }
                    else -> {
                        impl.startReplaceableGroup(-1319445850)
                        impl.end(false)
                    }
                }
                // Closes the profile column opened at the top of this case.
                ComposeHelpers.endGroups(impl, false, true, false, false)
            }
            else -> {
                val impl = composer as ComposerImpl
                // Statistics pages: each page number has its own group key, so pages never share
                // slot data, and none of them emits a wrapping layout here.
                when (page) {
                    0 -> {
                        impl.startReplaceableGroup(1104290051)
                        val stats = state as StatisticsState
                        // != false treats a null flag as loaded, so only an explicit false shows
                        // the placeholder. A loaded but empty summary emits an empty group
                        // instead.
                        if (stats.summaryLoaded != false) {
                            if (!stats.summaryEmpty) {
                                impl.startReplaceableGroup(1104290226)
                                val format = stats.format
                                val summaryToggle = stats.summaryToggle
                                val summary = stats.summary
                                val entries = summary.entries
                                val trendToggle = stats.trendToggle
                                val total = summary.total
                                val average = summary.average
                                val lowest = summary.lowest
                                val previousTotal = summary.previousTotal
                                val highest = summary.highest
                                val difference = summary.difference
                                val percentage = summary.percentage
                                val filter = stats.summaryFilter
                                val filterEnabled = filter.enabled
                                val period = filter.period
                                val handler = onAction as Function1<*, *>
                                impl.startReplaceableGroup(1157296644)
                                val handlerChanged = impl.changed(handler)
                                val rememberedHandler = impl.rememberedValue()
                                val onFilter = if (handlerChanged || rememberedHandler === empty) {
                                    // Each page remembers its own filter callback keyed on the
                                    // handler, with tags 5 to 8 for pages 0 to 3.
                                    ComposeHelpers.rememberHandler(handler, 5, impl)
                                } else {
                                    rememberedHandler
                                }
                                impl.end(false)
                                // changedBits' bits 7–9 move to bits 10–12 of the second flag
                                // word, the slot of the fourteenth argument handler.
                                CommonWidgets.summaryPage(
                                    format, summaryToggle, trendToggle, total, average, lowest, highest,
                                    previousTotal, difference, percentage, filterEnabled, period, entries, handler,
                                    onFilter as Function1<*, *>, impl, 0, (changedBits shl 3) and 0x1c00,
                                )
                            } else {
                                impl.startReplaceableGroup(1104291485)
                            }
                        } else {
                            impl.startReplaceableGroup(1104290115)
                            PageWidgets.placeholder(impl, 0)
                        }
                        impl.end(false)
                    }
                    1 -> {
                        impl.startReplaceableGroup(1104291534)
                        val stats = state as StatisticsState
                        if (stats.totalsLoaded != false) {
                            impl.startReplaceableGroup(1104291645)
                            val totals = stats.totals
                            val total = totals.total
                            val average = totals.average
                            val highest = totals.highest
                            val lowest = totals.lowest
                            val change = totals.change
                            val filter = stats.totalsFilter
                            val filterEnabled = filter.enabled
                            val period = filter.period
                            val totalsToggle = stats.totalsToggle
                            val format = stats.format
                            val entries = totals.entries
                            val handler = onAction as Function1<*, *>
                            impl.startReplaceableGroup(1157296644)
                            val handlerChanged = impl.changed(handler)
                            val rememberedHandler = impl.rememberedValue()
                            val onFilter = if (handlerChanged || rememberedHandler === empty) {
                                ComposeHelpers.rememberHandler(handler, 6, impl)
                            } else {
                                rememberedHandler
                            }
                            impl.end(false)
                            // changedBits' bits 7–9 shift down to bits 1–3 of the second word, the
                            // slot of the eleventh argument handler.
                            DetailSections.totalsPage(
                                total, average, lowest, highest, filterEnabled, period, change, totalsToggle, format,
                                entries, handler, onFilter as Function1<*, *>, impl, 0, (changedBits shr 6) and 0xe,
                            )
                        } else {
                            impl.startReplaceableGroup(1104291575)
                            PageWidgets.placeholder(impl, 0)
                        }
                        impl.end(false)
                    }
                    2 -> {
                        impl.startReplaceableGroup(1104292749)
                        val stats = state as StatisticsState
                        if (stats.breakdownLoaded != false) {
                            impl.startReplaceableGroup(1104292861)
                            val filter = stats.breakdownFilter
                            val format = stats.format
                            val breakdown = stats.breakdown
                            val entries = breakdown.entries
                            val upperBound = breakdown.upperBound
                            val lowerBound = breakdown.lowerBound
                            val handler = onAction as Function1<*, *>
                            impl.startReplaceableGroup(1157296644)
                            val handlerChanged = impl.changed(handler)
                            val rememberedHandler = impl.rememberedValue()
                            val onFilter = if (handlerChanged || rememberedHandler === empty) {
                                ComposeHelpers.rememberHandler(handler, 7, impl)
                            } else {
                                rememberedHandler
                            }
                            impl.end(false)
                            // changedBits' bits 7–9 move to bits 16–18, the slot of the sixth
                            // argument handler.
                            InputSections.breakdownPage(
                                filter, format, entries, lowerBound, upperBound, handler,
                                onFilter as Function1<*, *>, impl, (changedBits shl 9) and 0x70000,
                            )
                        } else {
                            impl.startReplaceableGroup(1104292791)
                            PageWidgets.placeholder(impl, 0)
                        }
                        impl.end(false)
                    }
                    3 -> {
                        impl.startReplaceableGroup(1104293463)
                        val stats = state as StatisticsState
                        if (stats.historyLoaded != false) {
                            impl.startReplaceableGroup(1104293579)
                            val history = stats.history
                            val filter = stats.historyFilter
                            val format = stats.format
                            val listState = config as LazyListState
                            val handler = onAction as Function1<*, *>
                            impl.startReplaceableGroup(1157296644)
                            val handlerChanged = impl.changed(handler)
                            val rememberedHandler = impl.rememberedValue()
                            val onFilter = if (handlerChanged || rememberedHandler === empty) {
                                ComposeHelpers.rememberHandler(handler, 8, impl)
                            } else {
                                rememberedHandler
                            }
                            impl.end(false)
                            // changedBits' bits 4–6 move to bits 7–9 for the third argument
                            // listState, and bits 7–9 move to 13–15 for the fifth argument
                            // handler.
                            RowSections.historyPage(
                                history, filter, listState, format, handler, onFilter as Function1<*, *>, impl,
                                ((changedBits shl 3) and 0x380) or ((changedBits shl 6) and 0xe000),
                            )
                        } else {
                            impl.startReplaceableGroup(1104293509)
                            PageWidgets.placeholder(impl, 0)
                        }
                        impl.end(false)
                    }
                    else -> impl.startReplaceableGroup(1104294112)
                }
                // Each known page opens an outer group and an inner group for its content or
                // placeholder. The inner group closes at the end of the page branch and the outer
                // one here; an unknown page opens a single group, which is also closed here.
                impl.end(false)
            }
        }
    }
}
