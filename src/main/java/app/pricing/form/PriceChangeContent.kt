package app.pricing.form

import alignment.Alignments
import app.currency2.Currency
import app.payment.ValueType
import products.form.PriceAction
import app.ui3.Dimens
import app.ui9.AppColors
import app.ui9.Effects
import app.ui9.ResourceTexts
import app.ui9.SegmentedSelector
import app.ui9.StringResources
import app.util.ComposeScreensKt
import app.util.NodeSetup
import app.util.ResourceStrings
import app.util.StringResourceResolver
import callbacks.RememberedCallbacks
import colors.ColorResolver
import composition.Sentinels
import concurrency.RuntimeHelpers
import concurrency.Scope
import dev.icerock.moko.resources.StringResource
import emoji.ComposeHelpers
import errors.UnmatchedBranchException
import focus.FocusRequestHandle
import groups.GroupCloser
import input.FieldOptions
import kotlin.jvm.internal.i_2
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeImpl
import menus.MenuBox
import node.NodeOps
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.LayoutApplier
import runtime.NodeUpdater
import ui.ModifierRoot

/**
 * Dialog body with a title, a rise/reduce selector, an amount field beside a value-type menu, and
 * a hint. The selector index, field label and hint all follow priceAction.
 */
class PriceChangeContent(
    val priceAction: PriceAction,
    val action: Function1<Any?, Any?>,
    val changedFlags: Int,
    val focusRequester: FocusRequestHandle,
    val text: String,
    val onTextChange: Function1<Any?, Any?>,
    val fieldOptions: FieldOptions,
    val menuExpanded: Boolean,
    val onMenuDismiss: Function0<Any?>,
    val menuFlags: Int,
    val valueType: ValueType,
    val currency: Currency,
    val onValueTypeChange: Function1<Any?, Any?>,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Skips only when the masked change bits equal 2 and the composer may skip. Any other
        // value recomposes the whole column.
        if ((changed and 0xb) == 2 && (composer as ComposeContextImpl).isSkipping()) {
            (composer as ComposeContextImpl).skipRest()
        } else {
            val flags = changedFlags
            val composerImpl = composer as ComposeContextImpl

            // Column holding title, selector, input row and hint
            composerImpl.startGroup(-483455358)
            val modifier = ModifierRoot.instance
            val columnPolicy = ColumnPolicies.create(Arrangements.verticalTop, Alignments.columnStart, composerImpl)
            // This group and the column group stay open until the four endGroup calls at the end,
            // and must close in reverse order of opening.
            composerImpl.startGroup(-1323940314)
            val columnKeyHash = composerImpl.keyHash
            val columnLocalMap = composerImpl.localMap()
            val nodeFactory = NodeOps.factory
            val columnContent = androidx.compose.ui.layout.a_2.n(modifier)
            // Read once and reused for the row below. Without a LayoutApplier no node can be
            // emitted, so composition fails here.
            val hasLayoutApplier = composerImpl.applier is LayoutApplier
            if (!hasLayoutApplier) {
                RuntimeHelpers.failInvalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            // A node is created on first insertion. On recomposition the existing node is reused
            // and only the properties set below are updated.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.reuseNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeHelpers.setValue(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            ComposeHelpers.setValue(composerImpl, columnLocalMap, setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written on insertion, or when it differs from the remembered value,
            // so unchanged nodes skip this update.
            if (composerImpl.inserting || composerImpl.remembered() != columnKeyHash) {
                NodeSetup.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            NodeSetup.applyModifiers(0, columnContent, NodeUpdater(composerImpl), composerImpl, 2058660585)

            val title = ResourceStrings.stringResource(StringResources.priceChangeTitle, composerImpl)
            val typography = (composerImpl.current(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).j
            val textColor = AppColors.textColor
            androidx.compose.material3.s9_2.b(
                title, null, ColorResolver.resolve(textColor, composerImpl), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, typography, composerImpl, 0, 0, 65530,
            )

            val spacing = Dimens.verticalSpacing
            val selectorModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            val options = StringResourceResolver.immutableList(
                arrayOf(
                    ResourceTexts.text(PriceAction.RISE_PRICES.label, composerImpl),
                    ResourceTexts.text(PriceAction.REDUCE_PRICES.label, composerImpl),
                ),
            )
            val currentAction = priceAction
            // Assumes ordinals 0 and 1 match the options order, RISE_PRICES then REDUCE_PRICES.
            // Any other ordinal throws.
            val selectedIndex = when (currentAction.ordinal) {
                0 -> 0
                1 -> 1
                else -> throw UnmatchedBranchException()
            }
            // The wrapped selection callback is rebuilt only when action changes or nothing is
            // stored yet. Otherwise the remembered one is reused.
            composerImpl.startGroup(1157296644)
            val onAction = action
            val actionChanged = composerImpl.hasChanged(onAction)
            val rememberedSelect = composerImpl.remembered()
            val empty = Sentinels.empty
            val onSelect = if (actionChanged || rememberedSelect === empty) {
                RememberedCallbacks.rememberWrapped(onAction, 22, composerImpl)
            } else {
                rememberedSelect
            }
            composerImpl.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            SegmentedSelector.show(selectorModifier, options, selectedIndex, false, onSelect as Function1<Any?, Any?>, composerImpl, 6, 8)

            // Row with the amount field and the value type menu
            val rowModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.d_2.e(modifier), 0.0f, spacing, 0.0f, 0.0f, 13,
            )
            val rowAlignment = Alignments.rowCenter
            // The row's groups and node are closed together by GroupCloser.close after the menu,
            // before the hint.
            composerImpl.startGroup(693286680)
            val rowPolicy = RowPolicies.create(Arrangements.horizontalStart, rowAlignment, composerImpl)
            composerImpl.startGroup(-1323940314)
            val rowKeyHash = composerImpl.keyHash
            val rowLocalMap = composerImpl.localMap()
            val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
            if (!hasLayoutApplier) {
                RuntimeHelpers.failInvalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.reuseNode()
            }
            ComposeHelpers.setValue(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.setValue(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.remembered() != rowKeyHash) {
                NodeSetup.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            NodeSetup.applyModifiers(0, rowContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeImpl.instance
            // Weights 5 and 3 split the free row width 5:3 between field and menu. For example, 80
            // dp becomes 50 dp and 30 dp.
            val fieldWeight = rowScope.weight(modifier, 5.0f, true)
            val focus = focusRequester
            val fieldModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.ui.focus.a_2.k(fieldWeight, focus), 0.0f, 0.0f, Dimens.fieldEndPadding, 0.0f, 11,
            )
            // This mapping, selectedIndex and the hint mapping must stay in step. Unknown ordinals
            // throw.
            val fieldLabel: StringResource = when (currentAction.ordinal) {
                0 -> StringResources.riseAmountLabel
                1 -> StringResources.reduceAmountLabel
                else -> throw UnmatchedBranchException()
            }
            // Keeps flags bits 4-6, moves bits 10-12 to 7-9 and bits 7-9 to 25-27, and always sets
            // 0x30000. For example, flags 0x3F0 give 0xE030070.
            ComposeScreensKt.showTextField(
                fieldModifier, text, onTextChange, ResourceStrings.stringResource(fieldLabel, composerImpl), 0, 9,
                null, null, fieldOptions, 0, false, null, null, null, null, false, false, false, null, false, true,
                0, false, null, composerImpl,
                (flags and 0x70) or 0x30000 or ((flags shr 3) and 0x380) or ((flags shl 18) and 0xe000000),
                0, 6, 15728336,
            )
            val menuWeight = rowScope.weight(modifier, 3.0f, true)
            // The expanded-change handler is rebuilt only when onMenuDismiss changes or the slot
            // is still empty.
            composerImpl.startGroup(1157296644)
            val dismissChanged = composerImpl.hasChanged(onMenuDismiss)
            var onExpandedChange = composerImpl.remembered()
            if (dismissChanged || onExpandedChange === empty) {
                onExpandedChange = androidx.compose.foundation.lazy.layout.k0_2(8, onMenuDismiss)
                composerImpl.remember(onExpandedChange)
            }
            composerImpl.endGroup(false)
            // Moves changedFlags bits 22-24 down to 1-3, the same bits DropdownMenuContent reads,
            // and always sets 0xc00.
            @Suppress("UNCHECKED_CAST")
            MenuBox.show(
                menuExpanded,
                onExpandedChange as Function1<Any?, Any?>,
                menuWeight,
                i_2.l(
                    composerImpl,
                    838350054,
                    DropdownMenuContent(valueType, currency, menuExpanded, onMenuDismiss, flags, menuFlags, onValueTypeChange),
                ),
                composerImpl,
                ((flags shr 21) and 0xe) or 0xc00,
                0,
            )
            // Must run before the hint is emitted, so the hint lands in the column and not inside
            // the row.
            GroupCloser.close(composerImpl, false, true, false, false)

            val hintModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            val hint: StringResource = when (currentAction.ordinal) {
                0 -> StringResources.riseHint
                1 -> StringResources.reduceHint
                else -> throw UnmatchedBranchException()
            }
            androidx.compose.material3.s9_2.b(
                ResourceStrings.stringResource(hint, composerImpl), hintModifier,
                ColorResolver.resolve(textColor, composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composerImpl, 48, 0, 131064,
            )

            // Focus the amount field once shown
            val effectKey = true
            // The remembered focus block is replaced only when focus changes. The effect key
            // itself is the constant true.
            composerImpl.startGroup(1157296644)
            val focusChanged = composerImpl.hasChanged(focus)
            var focusEffect = composerImpl.remembered()
            if (focusChanged || focusEffect === empty) {
                focusEffect = DelayedDismissAction(focus)
                composerImpl.remember(focusEffect)
            }
            composerImpl.endGroup(false)
            @Suppress("UNCHECKED_CAST")
            Effects.launched(effectKey, focusEffect as suspend (Scope) -> Unit, composerImpl)
            // These four closes pair, innermost first, with the groups and node opened at the top
            // of the column. Reordering them breaks the group structure.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)
        }
    }
}
