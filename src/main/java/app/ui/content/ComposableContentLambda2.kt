/*
 * Runs the bodies of several composable content lambdas from one class. A constructor picks the
 * case number and stores its arguments in the six generic slots, sometimes in a different order
 * from its parameters, and invoke hands off to renderContent, which casts the slots back for that
 * case. Cases 1 to 4 and 6 to 9 re-enter a composable with the captured values and the saved flags
 * with the low bit set. Case 0 builds one animated child of a transition, case 5 lays out an input
 * dialog column with title, message, field and a button row, and the default case draws a
 * container box that holds a content surface. Because of the reordering, the casts in each case
 * must match how that case's constructor filled the slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import alignments.LayoutAlignments
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import actions.ContainerClickAction
import app.CategorySelectionSheet
import app.ContentBody
import app.OrderFormScreen
import app.R
import clicks.ContentClickAction
import common.CurrencyInputDialog
import common.ReportScreen
import common.StyledTextField
import common.TextInputDialog
import common.updateCompositeKeyHash
import customers.CustomerAction
import customers.CustomerSelection
import dialogs.DialogSlots
import dialogstate.DialogState
import dimens.Spacing
import input.InputState
import kotlin.jvm.internal.Lambda
import layoutgroups.closeLayoutGroups
import layoutgroups.openBoxLayoutGroups
import lists.ReportListState
import app.currency2.Currency
import navigation.NavController
import app.period2.TimePeriodState
import reportmodel.ProfitsAndLossesReport
import scopes.ContainerScope
import app.listing.SelectionState
import app.sellers.SellersListState
import app.sync3.SellersSubscriptionState

/**
 * Composable content lambda shared by several call sites; [caseIndex] selects which body runs
 * and the six slots hold that body's captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposableContentLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds case 9. The first callback goes to the third slot and the selection state to the
     * fourth, which is why case 9 reads fourth before third.
     */
    constructor(
        sellersState: SellersListState,
        sellersSubscriptionState: SellersSubscriptionState,
        selectionState: SelectionState,
        onFirstChange: Function1<*, *>,
        onSecondChange: Function1<*, *>,
        onThirdChange: Function1<*, *>,
        changed: Int,
    ) : this(
        sellersState,
        sellersSubscriptionState,
        onFirstChange,
        selectionState,
        onSecondChange,
        onThirdChange,
        changed,
        9,
    )

    /**
     * Builds case 8. onStartDateChanged goes to the third slot and the list state and currency
     * shift to fourth and fifth, so case 8 reads the slots in the order fourth, fifth, third,
     * sixth.
     */
    constructor(
        report: ProfitsAndLossesReport,
        timePeriodState: TimePeriodState,
        listState: ReportListState,
        currency: Currency,
        onStartDateChanged: Function1<*, *>,
        onEndDateChanged: Function1<*, *>,
        changed: Int,
    ) : this(
        report,
        timePeriodState,
        onStartDateChanged,
        listState,
        currency,
        onEndDateChanged,
        changed,
        8,
    )

    /**
     * Builds case 1. modifier and visible swap places, so the second slot holds the modifier and
     * the third holds the visible function.
     */
    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        changed: Int,
    ) : this(transition, modifier, visible, enter, exit, content, changed, 1)

    /**
     * Builds case 0. changed moves from the third parameter to changedFlags, leaving
     * transitionSpec third and rootScope fourth as case 0 reads them.
     */
    constructor(
        transition: Transition<*>,
        stateForContent: Any?,
        changed: Int,
        transitionSpec: Function1<*, *>,
        rootScope: ContentTransitionScope,
        visibleStates: SnapshotStateList<*>,
        content: Function4<*, *, *, *, *>,
    ) : this(transition, stateForContent, transitionSpec, rootScope, visibleStates, content, changed, 0)

    /**
     * Builds case 10, which falls through to the default branch. content is stored ahead of
     * changed, in the sixth slot.
     */
    constructor(
        containerInteraction: MutableInteractionSource,
        containerScope: ContainerScope,
        dialogState: DialogState,
        contentInteraction: MutableInteractionSource,
        onContentClick: Function0<*>,
        changed: Int,
        content: Function2<*, *, *>,
    ) : this(
        containerInteraction,
        containerScope,
        dialogState,
        contentInteraction,
        onContentClick,
        content,
        changed,
        10,
    )

    /**
     * Builds case 5. The two callbacks move ahead of changed, giving onDismiss the fifth slot and
     * onConfirm the sixth.
     */
    constructor(
        focusRequester: FocusRequester,
        text: String,
        onTextChange: Function1<*, *>,
        inputState: InputState,
        changed: Int,
        onDismiss: Function0<*>,
        onConfirm: Function0<*>,
    ) : this(focusRequester, text, onTextChange, inputState, onDismiss, onConfirm, changed, 5)

    /**
     * The changed argument is the one the caller passes now, while changedFlags is the value
     * captured at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    /**
     * Each case assumes the slot types its constructor stored, and casting a slot to another type
     * throws ClassCastException.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skips only when the bits under mask 0xb equal 2 and the composer also reports
                // skipping. For example, changed = 2 may skip, while changed = 3 or 10 always runs
                // the body.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val transitionSpec = third as (Any?) -> Any?
                val rootScope = fourth as ContentTransitionScope
                // The group keyed -492369756 remembers the first ContentTransform built from
                // transitionSpec. The enter side is therefore computed once per child, and later
                // spec results never reach it.
                composer.startReplaceableGroup(-492369756)
                var rememberedSpec = composer.rememberedValue()
                if (rememberedSpec === Composer.Empty) {
                    rememberedSpec = transitionSpec(rootScope) as ContentTransform
                    composer.updateRememberedValue(rememberedSpec)
                }
                composer.endReplaceableGroup()
                val specOnEnter = rememberedSpec as ContentTransform
                val transition = first as Transition<Any?>
                val isSegmentTarget = transition.segment.targetState == second
                // The exit is remembered under a key of whether this child is the segment's target
                // state. It is rebuilt only on first composition or when that flag flips.
                composer.startReplaceableGroup(1157296644)
                val targetChanged = composer.changed(isSegmentTarget as Any?)
                var rememberedExit = composer.rememberedValue()
                if (targetChanged || rememberedExit === Composer.Empty) {
                    // The content that is becoming the target does not run an exit animation.
                    rememberedExit = if (transition.segment.targetState == second) {
                        ExitTransition.None
                    } else {
                        (transitionSpec(rootScope) as ContentTransform).initialContentExit
                    }
                    composer.updateRememberedValue(rememberedExit)
                }
                composer.endReplaceableGroup()
                val exit = rememberedExit as ExitTransition
                composer.startReplaceableGroup(-492369756)
                // ChildData is created once, but its isTarget field is overwritten on every run a
                // few lines below, so the remembered instance tracks the current target state.
                var rememberedChildData = composer.rememberedValue()
                if (rememberedChildData === Composer.Empty) {
                    rememberedChildData = ChildData(second == transition.targetState)
                    composer.updateRememberedValue(rememberedChildData)
                }
                composer.endReplaceableGroup()
                val childData = rememberedChildData as ChildData
                val enter = specOnEnter.targetContentEnter
                // The layout lambda receives the remembered transform, and childData is chained
                // after it as a further modifier element.
                val layoutModifier = Modifier.layout(ContentLayoutLambda(0, specOnEnter))
                childData.isTarget = second == transition.targetState
                val contentModifier = layoutModifier.then(childData)
                val stateForContent = second
                // Receives the transition, a TargetStateMatcher over stateForContent, the chained
                // modifier, the enter and the remembered exit, and a slot keyed -1894897681 that
                // wraps rootScope, the state, the state list and the content. Only the bits under
                // 0xe of the saved flags are forwarded, OR'd with 0x30000.
                kotlin.jvm.internal.i_2.b(
                    transition,
                    TargetStateMatcher(0, stateForContent),
                    contentModifier,
                    enter,
                    exit,
                    kotlin.jvm.internal.i_2.l(
                        composer,
                        -1894897681,
                        ContentSlotLambda(
                            rootScope,
                            stateForContent,
                            fifth as SnapshotStateList<*>,
                            sixth as Function4<*, *, *, *, *>,
                            changedFlags,
                            0,
                        ),
                    ),
                    composer,
                    (changedFlags and 0xe) or 0x30000,
                    0,
                )
            }
            // The third slot is cast to the visible function and the second to the modifier, which
            // undoes the swap made by case 1's constructor.
            1 -> kotlin.jvm.internal.i_2.a(
                first as Transition<*>,
                third as Function1<*, *>,
                second as Modifier,
                fourth as EnterTransition,
                fifth as ExitTransition,
                sixth as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Unlike the other re-entering cases, the low bit is OR'd after updateChangedFlags
            // rather than before. The five remaining slots go straight to the stored
            // ComposableLambda as its arguments.
            2 -> (first as ComposableLambda).invoke(
                second,
                third,
                fourth,
                fifth,
                sixth,
                composer,
                updateChangedFlags(changedFlags) or 1,
            )
            // Same pattern as cases 4 and 6 to 9: the composable is called again with the captured
            // slots cast in order and updateChangedFlags(changedFlags or 1).
            3 -> CurrencyInputDialog(
                first as String,
                second as InputState,
                third as Function1<*, *>,
                fourth as Currency,
                fifth as Function0<*>,
                sixth as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Differs from case 3 in its fourth slot, a third Function0 in place of the currency.
            4 -> TextInputDialog(
                first as String,
                second as InputState,
                third as Function1<*, *>,
                fourth as Function0<*>,
                fifth as Function0<*>,
                sixth as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The clip from the consumed shape is applied first, then a_2.e with b2.q_2.c,
                // then contentPadding. The padding therefore lies inside both.
                val shapesLocal = androidx.compose.material3.k5.a
                val backgroundModifier = androidx.compose.foundation.a_2.e(
                    Modifier.clip((composer.consume(shapesLocal) as androidx.compose.material3.j5_2).b),
                    b2.q_2.c,
                )
                val contentPadding = Spacing.contentPadding
                val columnModifier = backgroundModifier.padding(contentPadding)
                val focusRequester = first as FocusRequester
                val text = second as String
                val onTextChange = third as Function1<*, *>
                val inputState = fourth as InputState
                val onDismiss = fifth as Function0<*>
                val onConfirm = sixth as Function0<*>
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, LayoutAlignments.columnAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val columnMaterializer = modifierMaterializerOf(columnModifier)
                // The applier check runs once, and its result is reused for the row node below.
                val hasUiApplier = composer.applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting, and on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insert, or when the remembered value differs from the
                // current compound key hash.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                columnMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val title = stringResource(R.string.dialog_title, composer)
                val titleColor = colorResource(R.color.dialog_title, composer)
                val typographyLocal = androidx.compose.material3.v9_2.a
                androidx.compose.material3.s9_2.b(
                    title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as androidx.compose.material3.u9_2).j,
                    composer, 0, 0, 65530,
                )
                val itemSpacing = Spacing.itemSpacing
                val messageModifier = Modifier.padding(top = itemSpacing)
                // The message differs from the title only in its strings and colour, a top padding
                // of itemSpacing, style l instead of j, and its flag and mask arguments.
                androidx.compose.material3.s9_2.b(
                    stringResource(R.string.dialog_message, composer), messageModifier,
                    colorResource(R.color.dialog_message, composer), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composer.consume(typographyLocal) as androidx.compose.material3.u9_2).l,
                    composer, 48, 0, 65528,
                )
                // The field's flag word moves bits of changedFlags into the field's own parameter
                // positions. Bits 1 to 3 shift to 4 to 6 under 0x70, bits 7 to 9 stay under 0x380,
                // bits 4 to 6 move to 25 to 27 under 0xe000000, and 0x30000 is always set. For
                // example, changedFlags = 0x2 gives 0x30010.
                StyledTextField(
                    Modifier.focusRequester(focusRequester).padding(top = contentPadding),
                    text, onTextChange, stringResource(R.string.dialog_input_hint, composer), 0, 9, null, null,
                    inputState, 0, false, null, null, DialogSlots.inputSlot, null, false, false, false, null, false,
                    false, 0, false, null, composer,
                    ((changedFlags shl 3) and 0x70) or 0x30000 or (changedFlags and 0x380) or
                        ((changedFlags shl 21) and 0xe000000),
                    3072, 0, 16768720,
                )
                // The button row sits below the field with the same itemSpacing gap and is aligned
                // horizontally by actionsAlignment.
                val actionsPadding = Modifier.padding(top = itemSpacing)
                val actionsAlignment = LayoutAlignments.actionsAlignment
                val actionsModifier = actionsPadding.then(HorizontalAlignElement(actionsAlignment))
                composer.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, LayoutAlignments.rowAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterializer = modifierMaterializerOf(actionsModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                rowMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The dismiss button comes first in the row. Its flags take bits 10 to 12 of
                // changedFlags down to bits 1 to 3; for example, changedFlags = 0x400 gives (0x400
                // shr 9) and 0xe = 2, so the call gets 0x30000002.
                z.p_2.e(
                    onDismiss, null, false, null, null, null, null, null, null, DialogSlots.dismissButtonLabel,
                    composer, ((changedFlags shr 9) and 0xe) or 0x30000000, 510,
                )
                // The confirm button reads bits 13 to 15 of changedFlags the same way, placed
                // after dismiss.
                z.p_2.e(
                    onConfirm, null, false, null, null, null, null, null, null, DialogSlots.confirmButtonLabel,
                    composer, ((changedFlags shr 12) and 0xe) or 0x30000000, 510,
                )
                closeLayoutGroups(composer, false, true, false, false)
                closeLayoutGroups(composer, false, true, false, false)
            }
            6 -> OrderFormScreen(
                first as NavController,
                second as androidx.lifecycle.t_2,
                third as String,
                fourth as String,
                fifth as String,
                sixth as List<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            7 -> CategorySelectionSheet(
                first as CustomerAction,
                second as CustomerSelection,
                third as Function0<*>,
                fourth as Function0<*>,
                fifth as Function2<*, *, *>,
                sixth as Function0<*>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // The slots are read as fourth, fifth, third, sixth, which restores the parameter
            // order that the case 8 constructor changed.
            8 -> ReportScreen(
                first as ProfitsAndLossesReport,
                second as TimePeriodState,
                fourth as ReportListState,
                fifth as Currency,
                third as Function1<*, *>,
                sixth as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            // Reads fourth before third, restoring the order changed by the case 9 constructor.
            9 -> ContentBody(
                first as SellersListState,
                second as SellersSubscriptionState,
                fourth as SelectionState,
                third as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as Function1<*, *>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            else -> {
                // Reached by caseIndex 10 from its constructor and by any other number not listed
                // above. Its skip rule is the same as in cases 0 and 5.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val containerAlignment = LayoutAlignments.containerAlignment
                // The tagged container modifier goes to a_2.j together with the interaction source
                // from the first slot and a ContainerClickAction built from the scope and the
                // dialog state.
                val containerModifier = androidx.compose.foundation.a_2.j(
                    androidx.compose.foundation.layout.d_2.d(Modifier.testTag("dialog_base_container")),
                    first as MutableInteractionSource,
                    null,
                    false,
                    null,
                    ContainerClickAction(second as ContainerScope, 20, third as DialogState),
                    28,
                )
                val contentInteraction = fourth as MutableInteractionSource
                val onContentClick = fifth as Function0<*>
                val content = sixth as Function2<*, *, *>
                // openBoxLayoutGroups receives the box keys 733328855 and -1323940314 and returns
                // the policy that is set on the node below.
                val boxPolicy = openBoxLayoutGroups(composer, 733328855, containerAlignment, false, composer, -1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = materializerOf(containerModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Reuse is disabled only while the measure policy, density, layout direction and
                // view configuration are written to the node. It is re-enabled before the modifier
                // is materialized.
                composer.disableReusing()
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
                Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                Updater<ComposeUiNode>(composer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The content is tagged dialog_base_content and wrapped in a composed modifier
                // that carries a default spring for IntSize.
                val contentBase = androidx.compose.foundation.layout.d_2.e(Modifier.testTag("dialog_base_content"))
                val sizeSpec = spring<IntSize>()
                val animatedContent = contentBase.composed(NoInspectorInfo, AnimateContentSizeLambda(null, 2, sizeSpec))
                // The click action is remembered and rebuilt only when onContentClick changes, so
                // the handler keeps its identity across other recompositions.
                composer.startReplaceableGroup(1157296644)
                val clickChanged = composer.changed(onContentClick)
                var contentClick = composer.rememberedValue()
                if (clickChanged || contentClick === Composer.Empty) {
                    contentClick = ContentClickAction(13, onContentClick)
                    composer.updateRememberedValue(contentClick)
                }
                composer.endReplaceableGroup()
                // The surface uses shape d and colour u() from consumed composition locals. Its
                // flags are changedFlags shifted left by 12 under 0x1c00000, which moves bits 10
                // to 12 to 22 to 24; for example, changedFlags = 0x400 gives 0x400000.
                androidx.compose.material3.l7_2.a(
                    androidx.compose.foundation.a_2.j(
                        animatedContent,
                        contentInteraction,
                        null,
                        false,
                        null,
                        contentClick as Function0<*>,
                        28,
                    ),
                    (composer.consume(androidx.compose.material3.k5.a) as androidx.compose.material3.j5_2).d,
                    (composer.consume(androidx.compose.material3.t0_2.a) as androidx.compose.material3.s0_2).u(),
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    content,
                    composer,
                    (changedFlags shl 12) and 0x1c00000,
                    120,
                )
                closeLayoutGroups(composer, false, true, false, false)
            }
        }
    }
}
