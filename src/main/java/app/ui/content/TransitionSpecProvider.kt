/*
 * Depending on mode, this three-argument lambda yields either an animation spec for a transition
 * segment or a modifier that reacts to size changes. Modes 0 and 1 use resolveSpec. Other modes
 * treat enterSpec as a listener and exitSpec as an AnimationSpec. Every branch closes the composer
 * groups it opens, in reverse order, before it returns. The modifier branch keeps its
 * SizeChangeModifier in a composition slot so that later compositions reuse it.
 */
package app.ui.content

import composition.Slots
import core.AnimationSpec
import core.Segment
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.ScopeHolder
import scopes.Scopes
import screens.CoroutineContexts
import ui.Modifier

class TransitionSpecProvider(
    @JvmField val enterSpec: Any?,
    @JvmField val mode: Int,
    @JvmField val exitSpec: Any?,
) : Lambda<Any?>(3), (Any?, Composer?, Int) -> Any? {

    // Picks the enter spec while entering, the exit spec while exiting, else the default spec.
    fun resolveSpec(segment: Segment, composer: Composer?): AnimationSpec? {
        val postExit = TransitionPhase.PostExit
        val visible = TransitionPhase.Visible
        val preEnter = TransitionPhase.PreEnter
        return when (mode) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(-57153604)
                // When the chosen animation has no fade, the result falls back to
                // Transitions.defaultSpec; so does a segment that matches neither phase pair.
                val spec = if (segment.isTransitioningTo(preEnter, visible)) {
                    (enterSpec as EnterAnimation).data.fade?.animationSpec ?: Transitions.defaultSpec
                } else if (segment.isTransitioningTo(visible, postExit)) {
                    (exitSpec as ExitAnimation).data.fade?.animationSpec ?: Transitions.defaultSpec
                } else {
                    Transitions.defaultSpec
                }
                // Closes the group opened above; startGroup and end must stay paired within each
                // branch.
                composerImpl.end(false)
                spec
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(-53984035)
                val spec = if (segment.isTransitioningTo(preEnter, visible)) {
                    (enterSpec as EnterAnimation).data.scale?.animationSpec ?: Transitions.defaultSpec
                } else if (segment.isTransitioningTo(visible, postExit)) {
                    (exitSpec as ExitAnimation).data.scale?.animationSpec ?: Transitions.defaultSpec
                } else {
                    Transitions.defaultSpec
                }
                composerImpl.end(false)
                spec
            }
        }
    }

    override fun invoke(target: Any?, composer: Composer?, flags: Int): Any? =
        when (mode) {
            0, 1 -> resolveSpec(target as Segment, composer)
            else -> {
                val modifier = target as Modifier
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(-843180607)
                composerImpl.startGroup(773894976)
                composerImpl.startGroup(-492369756)
                // On first composition the slot is Slots.empty, so a holder is made from the
                // composer's coroutine context; otherwise the slot's content is used as it is.
                val slot = composerImpl.nextSlot()
                val empty = Slots.empty
                val holder = if (slot === empty) {
                    Scopes.createHolder(CoroutineContexts.contextOf(composerImpl), composerImpl)
                } else {
                    slot
                }
                // Groups close innermost first: this end matches -492369756 and the next one
                // matches 773894976.
                composerImpl.end(false)
                val coroutineScope = (holder as ScopeHolder).coroutineScope
                composerImpl.end(false)
                val spec = exitSpec as AnimationSpec?
                composerImpl.startGroup(1157296644)
                val scopeChanged = composerImpl.changed(coroutineScope)
                var modifierSlot = composerImpl.nextSlot()
                // The modifier is rebuilt and stored with updateValue only on first composition or
                // when the coroutine scope changes; otherwise the stored instance is reused.
                if (scopeChanged || modifierSlot === empty) {
                    modifierSlot = SizeChangeModifier(spec, coroutineScope)
                    composerImpl.updateValue(modifierSlot)
                }
                composerImpl.end(false)
                val sizeModifier = modifierSlot as SizeChangeModifier
                // The listener is reassigned on every call, so a reused modifier still gets the
                // newest enterSpec function.
                sizeModifier.listener = enterSpec as Function2<*, *, *>?
                val result = androidx.compose.ui.draw.a_2.c(modifier).then(sizeModifier)
                composerImpl.end(false)
                result
            }
        }
}
