/*
 * Suspends for s0.k0_2.a only when action returns true, then emits a press at timeoutMillis and
 * stores it in sender.b.
 */
package app.actions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Optionally waits before emitting a press and remembering it in the interaction data.
public class TimeoutCoroutine(
    private val action: () -> Boolean,
    private val timeoutMillis: Offset,
    private val condition: MutableInteractionSource,
    private val sender: s0.a_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (action.invoke()) {
            delay(s0.k0_2.a)
        }
        val m = PressInteraction.Press(timeoutMillis)
        condition.emit(m)
        // The press is stored only after emit returns, so a cancel during the delay or the emit
        // leaves sender.b untouched.
        sender.b = m
    }

}
