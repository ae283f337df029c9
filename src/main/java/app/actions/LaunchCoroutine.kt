/*
 * Runs TimeoutCoroutine as a child job to emit the press, then suspends until the gesture ends. If
 * the child has already finished, any press it stored in sender.b is ended with Release or Cancel.
 * Otherwise the child is cancelled, and a released gesture gets a press and release emitted back
 * to back. Every path clears sender.b.
 */
package app.actions

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the (possibly delayed) press and ends it with a release or cancel once the gesture completes.
public class LaunchCoroutine(
    private val instant: PressGestureScope, private val asInstant: Offset, private val builder: MutableInteractionSource,
    private val sender: s0.a_2, private val negate: () -> Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val d1 = scope.launch(block = TimeoutCoroutine(negate, asInstant, builder, sender))
        // True when the pointer was released, false when the gesture was cancelled.
        val asBoolean = instant.tryAwaitRelease()

        if (!d1.isActive) {
            val monodrop = sender.b

            if (monodrop != null) {
                val k = if (asBoolean) PressInteraction.Release(monodrop) else PressInteraction.Cancel(monodrop)
                builder.emit(k)
            }
            sender.b = null
            return
        }

        // The press was released before the delayed press went out.
        d1.cancel()
        // Waiting for the cancelled child keeps it from setting sender.b after this code clears
        // it.
        d1.join()
        if (!asBoolean) {
            sender.b = null
            return
        }
        val press = PressInteraction.Press(asInstant)
        val k2 = PressInteraction.Release(press)
        builder.emit(press)
        builder.emit(k2)
        sender.b = null
    }

}
