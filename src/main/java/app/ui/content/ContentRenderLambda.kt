/*
 * Packs the arguments of one of five composable calls into a single function object, chosen by
 * mode, and replays that call when invoked with a render context and an int. The secondary
 * constructors fix the mode and decide which of the five untyped slots holds each argument. Invoke
 * casts the slots back, so each constructor's slot order must match its branch in invoke.
 */
package app.ui.content

import androidx.compose.material3.b2_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.r0_2
import app.options.Option
import app.selection.SelectionItem
import app.selection.SelectionStyle
import app.shared.SelectionColors
import app.util.SelectionComposables
import app.shared.updateChangedFlags
import app.ui.components.RenderContext
import app.ui.graphics.Graphic
import app.ui.interaction.InteractionTracker
import app.ui.modifier.ElementModifier
import app.ui.widgets.AnimWidget
import app.ui9.AppUtilsKt
import kotlin.jvm.internal.Lambda

/**
 * Slots first to fifth are untyped and their meaning depends on mode, so a mismatched slot shows
 * up only as a ClassCastException when invoke runs.
 */
internal class ContentRenderLambda private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val enabled: Boolean,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val flags: Int,
    private val changed: Int,
) : Lambda<Unit>(2), (RenderContext, Int) -> Unit {

    /**
     * Mode 2 fills first to fifth with onClick, modifier, colors, interactions and content in that
     * order, which is the order AnimatedButton reads them.
     */
    constructor(
        onClick: () -> Unit,
        modifier: ElementModifier,
        enabled: Boolean,
        colors: b2_2,
        interactions: InteractionTracker,
        content: (RenderContext, Int) -> Unit,
        flags: Int,
        changed: Int,
    ) : this(2, onClick, modifier, enabled, colors, interactions, content, flags, changed)

    /**
     * Mode 4 stores style before item, so first holds the SelectionStyle and second the
     * SelectionItem; the else branch in invoke reads them back in that swapped order.
     */
    constructor(
        item: SelectionItem,
        style: SelectionStyle,
        colors: SelectionColors,
        onSelect: () -> Unit,
        onDismiss: () -> Unit,
        enabled: Boolean,
        flags: Int,
        changed: Int,
    ) : this(4, style, item, enabled, colors, onSelect, onDismiss, flags, changed)

    /**
     * Mode 1 gives the graphic the first slot and moves onClick to third, after the modifier.
     */
    constructor(
        graphic: Graphic,
        onClick: () -> Unit,
        modifier: ElementModifier,
        enabled: Boolean,
        style: o0_2,
        interactions: InteractionTracker,
        flags: Int,
        changed: Int,
    ) : this(1, graphic, modifier, enabled, onClick, style, interactions, flags, changed)

    /**
     * Mode 3 keeps the modifier in second, as every mode does, and puts the two options in first
     * and third.
     */
    constructor(
        modifier: ElementModifier,
        enabled: Boolean,
        firstOption: Option,
        secondOption: Option,
        onSelect: (Option) -> Unit,
        onDismiss: () -> Unit,
        flags: Int,
        changed: Int,
    ) : this(3, firstOption, modifier, enabled, secondOption, onSelect, onDismiss, flags, changed)

    /**
     * Mode 0 carries visible in the enabled field, while enter, exit, label and content take
     * first, third, fourth and fifth.
     */
    constructor(
        visible: Boolean,
        modifier: ElementModifier,
        enter: EnterEffect,
        exit: ExitEffect,
        label: String,
        content: (Any?, RenderContext, Int) -> Unit,
        flags: Int,
        changed: Int,
    ) : this(0, enter, modifier, visible, exit, label, content, flags, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: RenderContext, p2: Int) {
        // Bit 0 of flags is forced on before updateChangedFlags, so flags 6 becomes 7 and flags 7
        // stays 7; changed is passed through unchanged.
        val h = flags or 1
        val m = fifth
        val l = fourth
        val k = third
        val j = first
        val f = second
        // The private constructor is only reached through the five secondary constructors, so the
        // final branch serves mode 4 alone.
        when (mode) {
            0 -> kotlin.jvm.internal.i_2.d(
                enabled, f as ElementModifier, j as EnterEffect, k as ExitEffect, l as String,
                m as (Any?, RenderContext, Int) -> Unit, p1, updateChangedFlags(h), changed,
            )
            1 -> r0_2.c(
                j as Graphic, k as () -> Unit, f as ElementModifier, enabled, l as o0_2, m as InteractionTracker,
                p1, updateChangedFlags(h), changed,
            )
            2 -> AnimWidget.AnimatedButton(
                j as () -> Unit, f as ElementModifier, enabled, k as b2_2, l as InteractionTracker,
                m as (RenderContext, Int) -> Unit, p1, updateChangedFlags(h), changed,
            )
            3 -> AppUtilsKt.OptionToggle(
                f as ElementModifier, enabled, j as Option, k as Option, l as (Option) -> Unit, m as () -> Unit,
                p1, updateChangedFlags(h), changed,
            )
            else -> SelectionComposables.SelectionCard(
                f as SelectionItem, j as SelectionStyle, k as SelectionColors, l as () -> Unit, m as () -> Unit,
                enabled, p1, updateChangedFlags(h), changed,
            )
        }
    }
}
