/*
 * Implements a three-argument lambda whose kind field selects one of three bodies. Kinds 0 and 1
 * treat p2 as the Composer and p3 as changed flags, may skip, emit UI and return Unit. Kind 0
 * passes value as a String to s9_2.b with a color chosen by comparing index and count. Kind 1
 * builds a layout node holding an icon chosen by index and the text. Any other kind measures one
 * and two lines of sample text, remembers each result in the composition, and returns a Modifier
 * bounding height by line counts.
 */
package app.ui2

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.e2_2
import androidx.compose.material3.s9_2
import androidx.compose.material3.v9_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.f1_2
import app.align.Alignments
import app.font.Weight
import app.foundation.TextMeasure
import app.groups.LayoutGroups
import app.layout.Arrangements
import app.layout.RowLayouts
import app.res.ResourceColors
import app.text.StyleSpec
import app.theme.Dimens
import app.ui9.UiHelpers2
import app.ui9.Colors
import app.ui9.TextStyles
import app.unit.IntSizes
import app.util.LayoutNodes
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2

/**
 * value is cast to String for kinds 0 and 1 and to StyleSpec otherwise; in the height kind, index
 * and count act as the minimum and maximum line counts.
 */
class ButtonContentModifier(
    val value: Any?,
    val index: Int,
    val count: Int,
    val kind: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    /**
     * p2 must be a Composer and, for kinds 0 and 1, p3 a Number, or a ClassCastException is
     * thrown; kinds 0 and 1 return Unit, and every other kind returns the built Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        var modifier: Modifier = Modifier
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the masked flags equal 16 and the composer reports skipping, execution
                // jumps to the group end and the output from the previous composition stays in
                // place.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val style = composer.consume(v9_2.a).i
                // Example: index 3 with count 3 picks Colors.main, while index 1 with count 3
                // picks Colors.muted.
                val color = ResourceColors.color(if (index == count) Colors.main else Colors.muted, composer)
                s9_2.b(
                    value as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65530,
                )
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val spacing = Dimens.spacing
                val rowModifier = androidx.compose.foundation.layout.a_2.t(modifier, 12f, spacing)
                val alignment = Alignments.rowVertical
                val text = value as String
                // Row with an icon followed by the text.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowLayouts.measurePolicy(Arrangements.rowHorizontal, alignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a_2.n(rowModifier)
                // A composer whose applier is not an Applier is rejected through invalidApplier
                // before any node is created or reused.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused, and the updates below refresh its measure policy and composition
                // locals.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UiHelpers2.update(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                UiHelpers2.update(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current compoundKeyHash, so an unchanged hash is not set again.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    LayoutNodes.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutNodes.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                val iconModifier = d_2.l(modifier, 14f)
                // The painter comes from UiHelpers2.painter for index, with the modifier from
                // d_2.l(modifier, 14f) and no content description.
                e2_2.a(UiHelpers2.painter(index, composer), null, iconModifier, 0L, composer, 440, 8)
                s9_2.b(
                    text, androidx.compose.foundation.layout.a_2.v(modifier, spacing, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(v9_2.a).l, composer, count shr 6 and 0xe or 0x30, 0, 65532,
                )
                LayoutGroups.end(composer, false, true, false, false)
                return Unit
            }
            else -> {
                // Height limit derived from the given minimum and maximum line counts.
                val composer = p2 as Composer
                composer.startReplaceableGroup(408240218)
                i_2.I(index, count)
                // A minimum of 1 line with a maximum of Int.MAX_VALUE leaves nothing to limit, so
                // the plain modifier is returned without consuming locals or measuring.
                if (index != 1 || count != Int.MAX_VALUE) {
                    val density = composer.consume(f1_2.e)
                    val fontResolver = composer.consume(f1_2.h)
                    val direction = composer.consume(f1_2.k)
                    val style = value as StyleSpec
                    composer.startReplaceableGroup(511388516)
                    // The resolved style is recomputed only when style or layout direction changed
                    // or the slot still holds Composer.Empty; otherwise the stored result is
                    // reused.
                    val styleChanged = composer.changed(style) or composer.changed(direction)
                    var resolved = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (styleChanged || resolved === empty) {
                        resolved = TextStyles.resolve(style, direction)
                        composer.updateRememberedValue(resolved)
                    }
                    composer.endReplaceableGroup()
                    val resolvedStyle = resolved as StyleSpec
                    composer.startReplaceableGroup(511388516)
                    val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
                    var typeface = composer.rememberedValue()
                    if (fontChanged || typeface === empty) {
                        val span = resolvedStyle.span
                        val family = span.fontFamily
                        // Missing span attributes fall back to Weight.normal, 0 and 1 before the
                        // font resolver is asked for a typeface state.
                        val weight = span.fontWeight ?: Weight.normal
                        val fontStyle = span.fontStyle?.value ?: 0
                        val synthesis = span.fontSynthesis?.value ?: 1
                        typeface = fontResolver.resolve(family, weight, fontStyle, synthesis)
                        composer.updateRememberedValue(typeface)
                    }
                    composer.endReplaceableGroup()
                    val typefaceState = typeface as State<*>
                    val keys = arrayOfNulls<Any>(5)
                    keys[0] = density
                    keys[1] = fontResolver
                    keys[2] = style
                    keys[3] = direction
                    // The typeface state's current value is one of the keys, so a change in that
                    // state forces both measurements below to run again.
                    keys[4] = typefaceState.value
                    composer.startReplaceableGroup(-568225417)
                    var keysChanged = false
                    for (i in 0 until 5) {
                        keysChanged = keysChanged or composer.changed(keys[i])
                    }
                    var oneLine = composer.rememberedValue()
                    if (keysChanged || oneLine === empty) {
                        oneLine = IntSizes.height(TextMeasure.measure(resolvedStyle, density, fontResolver, TextMeasure.sampleText, 1))
                        composer.updateRememberedValue(oneLine)
                    }
                    composer.endReplaceableGroup()
                    val firstLineHeight = (oneLine as Number).toInt()
                    val twoLineKeys = arrayOf(density, fontResolver, style, direction, typefaceState.value)
                    composer.startReplaceableGroup(-568225417)
                    var twoLineKeysChanged = false
                    for (i in 0 until 5) {
                        twoLineKeysChanged = twoLineKeysChanged or composer.changed(twoLineKeys[i])
                    }
                    var twoLines = composer.rememberedValue()
                    if (twoLineKeysChanged || twoLines === empty) {
                        val sample = TextMeasure.sampleText
                        // Subtracting the one-line height from this two-line height isolates the
                        // height each extra line adds.
                        twoLines = IntSizes.height(TextMeasure.measure(resolvedStyle, density, fontResolver, sample + "\n" + sample, 2))
                        composer.updateRememberedValue(twoLines)
                    }
                    composer.endReplaceableGroup()
                    val lineHeight = (twoLines as Number).toInt() - firstLineHeight
                    // Example: one line at 20 px and two lines at 36 px give lineHeight 16; index
                    // 3 yields minHeight 2 * 16 + 20 = 52 and count 5 yields maxHeight 4 * 16 + 20
                    // = 84.
                    val minHeight: Int? = if (index == 1) null else (index - 1) * lineHeight + firstLineHeight
                    // A count of Int.MAX_VALUE means no maximum, just as an index of 1 means no
                    // minimum.
                    val maxHeight: Int? = if (count == Int.MAX_VALUE) null else (count - 1) * lineHeight + firstLineHeight
                    // Pixel bounds are converted to dp with the consumed density, and an absent
                    // bound is passed as Float.NaN.
                    modifier = d_2.g(
                        modifier,
                        if (minHeight != null) density.toDp(minHeight) else Float.NaN,
                        if (maxHeight != null) density.toDp(maxHeight) else Float.NaN,
                    )
                }
                composer.endReplaceableGroup()
                // Both paths end the group started at entry, so the caller receives either the
                // plain Modifier or the height-bounded one.
                return modifier
            }
        }
    }
}
