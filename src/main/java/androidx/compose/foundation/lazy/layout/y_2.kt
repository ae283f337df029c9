/*
 * Packs up to four arguments, saved flags and a selector into one Function2<Composer, Int, Unit>,
 * so one class can call any of several composables again with the same inputs. The secondary
 * constructors take arguments in each call site's own order and store them as first to fourth.
 * Render then casts them back and passes them in the order its target expects. Casts happen only
 * in render, so a wrong argument type shows up as a ClassCastException when the lambda runs, not
 * when it is built.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.j5_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.t2_2
import androidx.compose.material3.u9_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import java.util.UUID

import kotlin.jvm.internal.Lambda

import checks.ArgumentChecks
import components.ChangedFlags
import components.DetailGroupViews
import components.DetailHeaderViews
import components.PickerViews
import app.time.DateValue
import details.DetailGroup
import foundation.BorderSpec
import foundation.ContentState
import graphics.IconImage
import layout.LayoutSlotState
import picker.PickerState
import picker.PickerStyle
import playback.PlaybackOptions
import player.PlayerHolder
import popup.DialogOptions
import popup.PopupHost
import popup.PopupOptions
import popup.PopupPlacement
import runtime.StateHolder
import screens.DateViews
import screens.DualActionViews
import screens.MediaViews
import screens.SectionViews
import screens.TextViews
import sectionui.SectionActions
import sectionui.SectionState
import sections.SectionModel

// Restart lambda shared by several composables; the selector picks which one is called again.
class y_2(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?,
    val changedFlags: Int, val defaultFlags: Int, val selector: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Same field layout as the primary constructor, with first and second swapped in the parameter
     * list; marker is accepted but never stored.
     */
    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?,
                changedFlags: Int, defaultFlags: Int, selector: Int, marker: Int)
            : this(first, second, third, fourth, changedFlags, defaultFlags, selector)

    /**
     * Here the Function0 comes last in call-site order but is stored as first, and third must be a
     * String.
     */
    constructor(second: Any?, third: String, fourth: Any?, first: Function0<*>,
                changedFlags: Int, defaultFlags: Int, selector: Int)
            : this(first, second, third, fourth, changedFlags, defaultFlags, selector)

    /**
     * Fixes selector 3: given (cs, sh, mod, fn), it stores first=cs, second=mod, third=sh and
     * fourth=fn. Branch 3 passes them back as cs, sh, mod, fn.
     */
    constructor(first: ContentState, third: StateHolder, second: Modifier, fourth: Function3<*, *, *, *>,
                changedFlags: Int, defaultFlags: Int)
            : this(first, second, third, fourth, changedFlags, defaultFlags, 3)

    /**
     * Fixes selector 4 and takes fourth before third; branch 4 passes fourth before third again,
     * so the caller's order is restored.
     */
    constructor(first: LayoutSlotState, second: Modifier, fourth: Function2<*, *, *>, third: Function2<*, *, *>,
                changedFlags: Int, defaultFlags: Int)
            : this(first, second, third, fourth, changedFlags, defaultFlags, 4)

    /**
     * Like the String constructor above but with the Modifier first; the Function0 is still stored
     * as first.
     */
    constructor(second: Modifier, third: String, first: Function0<*>, fourth: Any?,
                changedFlags: Int, defaultFlags: Int, selector: Int)
            : this(first, second, third, fourth, changedFlags, defaultFlags, selector)

    /**
     * The incoming changed value is not used; each target gets the stored changedFlags with its
     * lowest bit set, so 6 becomes 7.
     */
    fun render(composer: Composer, changed: Int) {
        // Each branch casts the four fields to its target's parameter types; which field fills
        // which parameter differs per branch and mirrors the matching constructor.
        when (selector) {
            0 -> q_2.c(first as Function0<*>, second as Modifier, third as f0_2, fourth as Function2<*, *, *>,
                composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            1 -> androidx.compose.material3.m_2.a(first as Function0<*>, second as Modifier, third as DialogOptions,
                fourth as Function2<*, *, *>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            2 -> kotlin.jvm.internal.i_2.e(first as s0_2, second as j5_2, third as u9_2, fourth as Function2<*, *, *>,
                composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            3 -> t2_2.a(first as ContentState, third as StateHolder, second as Modifier, fourth as Function3<*, *, *, *>,
                composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            4 -> androidx.compose.ui.layout.a_2.b(first as LayoutSlotState, second as Modifier,
                fourth as Function2<*, *, *>, third as Function2<*, *, *>,
                composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            5 -> PopupHost.show(second as PopupPlacement, first as Function0<*>, third as PopupOptions,
                fourth as Function2<*, *, *>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            6 -> DualActionViews.dualActionRow(second as Modifier, third as String, first as Function0<*>,
                fourth as Function0<*>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            7 -> DetailGroupViews.detailGroup(second as Modifier, first as DetailGroup, third as UUID,
                fourth as Function1<*, *>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            8 -> MediaViews.iconAction(second as Modifier, third as String, fourth as IconImage,
                first as Function0<*>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            9 -> DateViews.dateField(second as Modifier, first as String, third as DateValue,
                fourth as Function1<*, *>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            10 -> TextViews.textBlock(second as String, third as String, fourth as String,
                first as Function0<*>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            11 -> DetailHeaderViews.detailHeader(second as Modifier, third as String, fourth as DetailGroup,
                first as Function0<*>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            12 -> TextViews.textAction(second as Modifier, third as String, first as Function0<*>,
                fourth as String, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
            // Selector 13 passes changedFlags or 1 as is, without ChangedFlags.update.
            13 -> MediaViews.playerPanel(first as PlayerHolder, second as Modifier, third as BorderSpec,
                fourth as PlaybackOptions, composer, changedFlags or 1, defaultFlags)
            // There is no branch 14, so 14 and any other unlisted selector fall to the picker
            // call. Here fourth goes only to ArgumentChecks.verify and is not passed to
            // SectionViews.section.
            15 -> {
                val model = first as SectionModel
                val state = second as SectionState
                val actions = third as SectionActions
                ArgumentChecks.verify(fourth)
                SectionViews.section(model, state, actions, composer,
                    ChangedFlags.update(changedFlags or 1), defaultFlags)
            }
            else -> PickerViews.picker(second as Modifier, first as PickerState, third as PickerStyle,
                fourth as Function1<*, *>, composer, ChangedFlags.update(changedFlags or 1), defaultFlags)
        }
    }

    /**
     * Entry point when the composer calls this lambda; it only forwards to render.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }
}
