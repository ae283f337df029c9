package app.amount

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import app.align.Alignments
import app.content.NodeContent
import app.errors.ComposeErrors
import app.focus.UiState
import app.graphics.Palette
import app.group.GroupEnds
import app.flow6.InputError
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.node.NodeSetters
import app.res.ResourceColors
import app.theme.Dimens
import app.ui9.Colors
import app.ui9.Effects
import app.ui9.Strings
import app.updater.NodeUpdates
import app.util.CompositeKeys
import app.ui9.StringResources
import app.util.TextInputs
import app.widget.IconButtons
import kotlin.jvm.internal.Lambda

class ActionRowLambda(
    val enabled: Boolean,
    val focusRequester: UiState,
    val value: String,
    val onValueChange: Function1<String, Unit>,
    val textStyle: InputError,
    val imeFlags: Int,
    val label: String,
    val onTrailingClick: Function1<Any?, Unit>,
    val trailingIcon: InputError,
    val singleLine: Boolean,
    val leadingSlot: () -> Unit,
    val changedFlags: Int,
    val startSlot: () -> Unit,
    val endSlot: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The mask 11 checks bits 0, 1 and 3. Skipping happens only when bit 1 alone is set and
        // the composer allows it, for example changed = 2 skips but changed = 3 recomposes.
        if ((changed and 11) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrollModifier = androidx.compose.foundation.a_2.r(modifier, androidx.compose.foundation.a_2.p(composer))
        val clipped = androidx.compose.ui.draw.a_2.b(
            scrollModifier,
            (composerImpl.consume(androidx.compose.material3.k5.a) as androidx.compose.material3.j5_2).b,
        )
        val background = androidx.compose.foundation.a_2.e(clipped, Palette.background)
        val spacing = Dimens.padding
        val columnModifier = androidx.compose.foundation.layout.a_2.s(background, spacing)

        // Column holding the title, the two input fields and the button row
        composerImpl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer)
        composerImpl.startReplaceableGroup(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeConstructor = NodeSetters.constructor
        val columnContent = androidx.compose.ui.layout.a_2.n(columnModifier)
        // The applier check is done once and reused for the row node below.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // A new node is created on first insertion. On recomposition the existing node is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeSetters.setCompositionLocals
        NodeUpdates.set(composer, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, so
        // unchanged nodes are not updated.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            CompositeKeys.update(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        NodeContent.materialize(0, columnContent, SkippableUpdater<Any>(composer), composer, composerImpl, 2058660585)

        // The title text switches on enabled, so toggling it recomposes this text.
        androidx.compose.material3.s9_2.b(
            StringResources.get(if (enabled) Strings.titleWhenEnabled else Strings.titleWhenDisabled, composer),
            null,
            ResourceColors.color(Colors.titleText, composer),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composerImpl.consume(androidx.compose.material3.v9_2.a) as androidx.compose.material3.u9_2).j,
            composer,
            0,
            0,
            65530,
        )

        val firstFieldModifier = androidx.compose.foundation.layout.a_2.v(
            androidx.compose.ui.focus.a_2.k(modifier, focusRequester),
            0.0f,
            spacing,
            0.0f,
            0.0f,
            13,
        )
        val firstFieldLabel = StringResources.get(Strings.firstFieldLabel, composer)
        val flags = imeFlags
        TextInputs.field(
            firstFieldModifier, value, onValueChange, firstFieldLabel, 0, 0, null, null, textStyle, 0, false,
            null, null, null, null, false, false, false, null, false, false, 0, false, null, composer,
            (flags and 0x70) or ((flags shr 3) and 0x380) or ((flags shl 18) and 0xe000000), 0, 0, 16776944,
        )
        // This repacks different bits of the same flags. Bits 13-15 go to 4-6, bits 22-24 to 7-9
        // and bits 16-18 to 25-27, with 0x30006 always set.
        TextInputs.field(
            androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, spacing, 1), label, onTrailingClick,
            StringResources.get(Strings.secondFieldLabel, composer), 0, 9, null, null, trailingIcon, 0, false,
            null, null, null, null, false, false, false, null, false, true, 0, false, null, composer,
            ((flags shr 9) and 0x70) or 0x30006 or ((flags shr 15) and 0x380) or ((flags shl 9) and 0xe000000),
            0, 6, 15728336,
        )

        // Row of icon buttons below the fields
        val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier)
        composerImpl.startReplaceableGroup(693286680)
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer)
        composerImpl.startReplaceableGroup(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowContent = androidx.compose.ui.layout.a_2.n(rowModifier)
        if (!hasApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, rowLocals, setCompositionLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            CompositeKeys.update(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        NodeContent.materialize(0, rowContent, SkippableUpdater<Any>(composer), composer, composerImpl, 2058660585)
        // This group wraps the conditional button so its presence or absence does not shift later
        // slots.
        composerImpl.startReplaceableGroup(1759624185)
        // The leading button appears only when both enabled and singleLine are true.
        if (enabled && singleLine) {
            IconButtons.iconButton(
                leadingSlot, null, false, null, null, null, null, null, null, ComposableLambdas.leadingIconSlot,
                composer, (changedFlags and 0xe) or 0x30000000, 510,
            )
        }
        composerImpl.endReplaceableGroup()

        // Weighted spacer pushing the remaining buttons to the end
        val weight = 1.0f
        // A weight of zero or less throws IllegalArgumentException. The constant 1.0 always
        // passes.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        val weightElement = LayoutWeightElement(weight, true)
        modifier.then(weightElement)
        androidx.compose.foundation.layout.a_2.d(weightElement, composer, 0)

        IconButtons.iconButton(
            startSlot, null, false, null, null, null, null, null, null, ComposableLambdas.trailingIconSlot,
            composer, ((flags shr 24) and 0xe) or 0x30000000, 510,
        )
        IconButtons.iconButton(
            endSlot, null, false, null, null, null, null, null, null, ComposableLambdas.supportingSlot,
            composer, ((flags shr 27) and 0xe) or 0x30000000, 510,
        )
        GroupEnds.end(composerImpl, false, true, false, false)

        // Remembered effect, recreated when the focus requester changes
        composerImpl.startReplaceableGroup(1157296644)
        val focusChanged = composerImpl.changed(focusRequester)
        var effect = composerImpl.rememberedValue()
        // The job is rebuilt only when focusRequester changes or nothing is remembered yet.
        // Otherwise the stored instance is reused.
        if (focusChanged || effect == Composer.Empty) {
            effect = ActionInvokeJob(focusRequester, null)
            composerImpl.updateRememberedValue(effect)
        }
        composerImpl.endReplaceableGroup()
        // The cast throws ClassCastException if the remembered slot holds anything other than a
        // two-argument function.
        Effects.launchedEffect(Unit, effect as Function2<*, *, *>, composer)
        // These closing calls must stay paired with the groups and node opened for the column.
        // Adding or removing a start above requires a matching change here.
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
}
