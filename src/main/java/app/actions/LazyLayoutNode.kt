/*
 * Combines five delegated nodes into one modifier node for an item that can take focus, and
 * forwards the semantics, placement and global-positioning callbacks to the matching delegate.
 * Focus changes are the main path. A new status triggers, in order, a bring-into-view launch,
 * semantics invalidation, focus/unfocus interactions, a focused-bounds notification and pinning.
 * After that, the focused flags on the semantics and pin nodes are updated. The last status
 * handled is kept so that repeated identical statuses do nothing.
 */
package app.actions

import androidx.compose.foundation.lazy.layout.b0_2
import bringintoview.ViewRequester
import bringintoview.ViewRequesterNode
import bringintoview.ViewResponderBase
import coroutines.Launcher
import focus.FocusEventNode
import focus.FocusStatus
import focus.FocusStatusValue
import interactions.FocusEvent
import interactions.InteractionChannel
import interactions.UnfocusEvent
import kotlin.jvm.internal.x_2
import node.Coordinator
import node.DelegatingModifier
import node.LayoutAwareNode
import node.PositionAwareNode
import node.SemanticsAware
import nodes.NodeUtils
import pinning.PinLambda
import semantics.SemanticsReceiver

class LazyLayoutNode(source: InteractionChannel?) : DelegatingModifier(), FocusEventNode, LayoutAwareNode,
    SemanticsAware, PositionAwareNode {

    /**
     * Starts as null, so the first status received always differs and is processed.
     */
    @JvmField
    var focusStatus: FocusStatus? = null

    @JvmField
    val semanticsNode: FocusSemanticsNode

    @JvmField
    val interactionNode: InteractionNode

    @JvmField
    val pinNode: PinNode

    @JvmField
    val positionNode: PositionNode

    @JvmField
    val requester: ViewRequester

    @JvmField
    val requesterNode: ViewRequesterNode

    /**
     * Each delegate is registered with delegateTo before being stored in its field. The requester
     * is created before its node, which receives it.
     */
    init {
        val semantics = FocusSemanticsNode()
        delegateTo(semantics)
        semanticsNode = semantics
        val interaction = InteractionNode(source)
        delegateTo(interaction)
        interactionNode = interaction
        val pin = PinNode()
        delegateTo(pin)
        pinNode = pin
        val position = PositionNode()
        delegateTo(position)
        positionNode = position
        requester = ViewRequester()
        val viewNode = ViewRequesterNode(requester)
        delegateTo(viewNode)
        requesterNode = viewNode
    }

    override fun applySemantics(receiver: SemanticsReceiver) {
        semanticsNode.applySemantics(receiver)
    }

    /**
     * The position node records these coordinates; it reads its own coordinates later when focus
     * is gained.
     */
    override fun onPlaced(coordinator: Coordinator) {
        positionNode.onPlaced(coordinator)
    }

    /**
     * Hands the latest global coordinates to the requester node through its ViewResponderBase
     * type.
     */
    override fun onGloballyPositioned(coordinates: Coordinator) {
        val responder: ViewResponderBase = requesterNode
        responder.coordinates = coordinates
    }

    override fun onFocusEvent(status: FocusStatusValue) {
        // Every step below runs only when the status differs from the last one handled.
        if (focusStatus != status) {
            val focused = status.isFocused()
            var pinHandle: b0_2? = null
            if (focused) {
                // Only gaining focus launches the bring-into-view job, in this node's coroutine
                // scope. Losing focus launches nothing.
                Launcher.launch(coroutineScope(), null, 0, BringIntoViewJob(this, null), 3)
            }
            // Semantics are invalidated only while the node is attached.
            if (attached) {
                NodeUtils.invalidateSemantics(this)
            }

            // Emits focus / unfocus interactions to the interaction source.
            val interaction = this.interactionNode
            val source = interaction.source
            if (source != null) {
                // current is the focus interaction still open. Before a new focus event is
                // emitted, any open one is closed with an UnfocusEvent, so every emitted focus
                // event gets a matching unfocus.
                val current = interaction.focusEvent
                if (focused) {
                    if (current != null) {
                        interaction.emit(source, UnfocusEvent(current))
                        interaction.focusEvent = null
                    }
                    val event = FocusEvent()
                    interaction.emit(source, event)
                    interaction.focusEvent = event
                } else if (current != null) {
                    interaction.emit(source, UnfocusEvent(current))
                    interaction.focusEvent = null
                }
            }

            // Notifies the focused-bounds observer.
            val position = this.positionNode
            // The listener read from androidx.compose.foundation.d_2.a is called only when focus
            // actually flips. On loss it gets null. On gain it gets the coordinates, but only if
            // they exist and are attached. position.focused is updated in every case, even when no
            // listener was called.
            if (focused != position.focused) {
                if (!focused) {
                    val listener = if (position.attached) {
                        position.currentValueOf(androidx.compose.foundation.d_2.a) as ((Any?) -> Any?)?
                    } else {
                        null
                    }
                    listener?.invoke(null)
                } else {
                    val coordinates = position.coordinates
                    if (coordinates != null && coordinates.isAttached()) {
                        val listener = if (position.attached) {
                            position.currentValueOf(androidx.compose.foundation.d_2.a) as ((Any?) -> Any?)?
                        } else {
                            null
                        }
                        listener?.invoke(position.coordinates)
                    }
                }
                position.focused = focused
            }

            // Pins the item while it is focused.
            val pin = pinNode
            if (focused) {
                // The holder is filled by the reads made through PinLambda. If it ends up holding
                // a handle, b() is called on it and the handle is kept.
                val holder = x_2()
                NodeUtils.observeReads(pin, PinLambda(holder, 1, pin))
                val handle = holder.b as b0_2?
                if (handle != null) {
                    handle.b()
                    pinHandle = handle
                }
            } else {
                // On losing focus, c() is called on the stored handle. pinHandle is then set to
                // null, because the local pinHandle stays null on this path.
                pin.pinHandle?.c()
            }
            pin.pinHandle = pinHandle
            pin.focused = focused
            // The status is saved last, after all delegates are updated, so the next duplicate is
            // skipped.
            semanticsNode.focused = focused
            this.focusStatus = status
        }
    }
}
