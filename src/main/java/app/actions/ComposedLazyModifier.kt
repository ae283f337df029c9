/*
 * Builds a modifier during composition. It remembers an anchor point, two derived center values
 * and an event flow, and keeps the latest constructor inputs readable through updated states. It
 * then launches an update effect that receives all of these. The returned chain wraps the incoming
 * modifier in this order: a block that reads the anchor, a draw block fed by the event flow, and
 * semantics that read the source center. Remembered values sit in the composer's slots, so the
 * group calls must run in the same order on every recomposition.
 */
package app.actions

import android.view.View
import androidx.compose.foundation.lazy.layout.k0_2
import blocks.DrawBlock
import blocks.SemanticsBlock
import channels.Overflow
import composing.ComposerKeys
import flows.Flows
import geometry.Point
import kotlin.jvm.internal.Lambda
import modifier.ModifierChain
import runtime.ComposerHandle
import runtime.ComposerRecord
import runtime.MutableHolder
import runtime.ReadableHolder
import semantics.SemanticsModifiers
import states.States
import streams.EventFlow
import units.ScreenDensity
import util.Effects

/**
 * Composed modifier body: remembers the state it needs, launches the update effect
 * and returns the modifier chain with size, drawing and semantics attached.
 */
@Suppress("UNCHECKED_CAST")
class ComposedLazyModifier(
    center: k0_2,
    @JvmField val targetCenter: (Any?) -> Any?,
    @JvmField val zoom: Float,
    @JvmField val onSize: (Any?) -> Any?,
    @JvmField val platform: Platform,
    @JvmField val style: DisplayStyle,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Stored as a plain function so that invoke can pass it to rememberUpdated, which lets the
     * derived source center read the newest center without being rebuilt.
     */
    @JvmField
    val center: (Any?) -> Any? = center

    /**
     * p1 is the modifier being extended and p2 the composer. The outer group opened first is
     * closed just before returning, and each inner startGroup has a matching endGroup(false).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ModifierChain
        val composer = p2 as ComposerHandle
        (p3 as Number).toInt()
        val composerRecord = composer as ComposerRecord
        composerRecord.startGroup(-454877003)
        val view = composerRecord.consume(androidx.compose.ui.platform.n0_2.f) as View
        val density = composerRecord.consume(androidx.compose.ui.platform.f1_2.e) as ScreenDensity

        composerRecord.startGroup(-492369756)
        var anchorValue = composerRecord.rememberedValue()
        val empty = ComposerKeys.empty
        // The empty marker means the slot was never filled. The anchor is therefore created once,
        // starting at Point.unspecified, and the same holder is reused on every later
        // recomposition.
        if (anchorValue === empty) {
            val unspecified = Point.unspecified
            anchorValue = States.mutable(Point(unspecified))
            composerRecord.updateRememberedValue(anchorValue)
        }
        composerRecord.endGroup(false)
        val anchor = anchorValue as MutableHolder

        // Each input is wrapped in rememberUpdated so the long-running effect and the derived
        // values read the newest input instead of the one captured when they were created.
        val centerState = States.rememberUpdated(center, composerRecord)
        val targetState = States.rememberUpdated(this.targetCenter, composerRecord)
        val zoom = this.zoom
        val zoomState = States.rememberUpdated(zoom, composerRecord)
        val sizeState = States.rememberUpdated(onSize, composerRecord)

        composerRecord.startGroup(-492369756)
        var sourceValue = composerRecord.rememberedValue()
        if (sourceValue === empty) {
            // Created only once. The derived value reads density, the updated center state and the
            // anchor, so it picks up center changes through centerState rather than by being
            // rebuilt.
            sourceValue = States.derived(CenterLambda(density as Any, centerState as Any, anchor as Any, 0))
            composerRecord.updateRememberedValue(sourceValue)
        }
        composerRecord.endGroup(false)
        val sourceCenter = sourceValue as ReadableHolder

        composerRecord.startGroup(-492369756)
        var derivedValue = composerRecord.rememberedValue()
        if (derivedValue === empty) {
            // Derived from sourceCenter, so the chain is anchor/center → sourceCenter →
            // derivedCenter, and both ends are handed to the effect.
            derivedValue = States.derived(StateLambda(sourceCenter, 1))
            composerRecord.updateRememberedValue(derivedValue)
        }
        composerRecord.endGroup(false)
        val derivedCenter = derivedValue as ReadableHolder

        composerRecord.startGroup(-492369756)
        var eventsValue = composerRecord.rememberedValue()
        if (eventsValue === empty) {
            // Remembered once so that the draw block and the effect share the same flow instance
            // across recompositions.
            eventsValue = Flows.sharedFlow(1, 0, Overflow.DROP_OLDEST, 2)
            composerRecord.updateRememberedValue(eventsValue)
        }
        composerRecord.endGroup(false)
        val events = eventsValue as EventFlow

        // When the platform can update zoom, the key uses 0, so a zoom change leaves the keys
        // unchanged and the effect reads the live value from zoomState instead. Otherwise each new
        // zoom value changes the keys.
        val shownZoom = if (platform.canUpdateZoom()) 0.0f else zoom
        val keys = arrayOf<Any?>(view, density, shownZoom, style, style == DisplayStyle.standard)
        // The keys are view, density, shownZoom, style and whether style is DisplayStyle.standard.
        // A change in any of them gives the effect a different key set.
        Effects.launched(
            keys,
            UpdateEffect(
                platform, style, view, density, this.zoom, events, sizeState, derivedCenter,
                sourceCenter, targetState, anchor, zoomState, null
            ),
            composerRecord
        )

        composerRecord.startGroup(1157296644)
        // The size block captures the anchor, so it is rebuilt only when the composer reports the
        // anchor as changed. Otherwise the remembered instance is reused.
        val anchorChanged = composerRecord.changed(anchor)
        var placedBlock = composerRecord.rememberedValue()
        if (anchorChanged || placedBlock === empty) {
            placedBlock = SizeLambda(anchor, 0)
            composerRecord.updateRememberedValue(placedBlock)
        }
        composerRecord.endGroup(false)
        // The anchor-reading block is applied to the incoming modifier first, and the draw block
        // wraps that result. Semantics are added outermost below.
        val drawn = androidx.compose.ui.draw.a_2.d(
            androidx.compose.ui.layout.a_2.o(modifier, placedBlock as (Any?) -> Any?),
            DrawBlock(6, events)
        )

        composerRecord.startGroup(1157296644)
        // Same pattern as the size block: the semantics block captures sourceCenter and is
        // recreated only when that holder changes or the slot is still empty.
        val sourceChanged = composerRecord.changed(sourceCenter)
        var semanticsBlock = composerRecord.rememberedValue()
        if (sourceChanged || semanticsBlock === empty) {
            semanticsBlock = SemanticsBlock(sourceCenter, 1)
            composerRecord.updateRememberedValue(semanticsBlock)
        }
        composerRecord.endGroup(false)
        val result = SemanticsModifiers.semantics(drawn, false, semanticsBlock as (Any?) -> Any?)
        // Closes the outer group opened at the start of invoke. It must follow all inner groups.
        composerRecord.endGroup(false)
        return result
    }
}
