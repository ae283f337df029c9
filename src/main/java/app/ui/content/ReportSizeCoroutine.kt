/*
 * Animates the owner's recorder toward the requested size with the reporter's spec, then may
 * notify the reporter's listener.
 */
package app.ui.content

import app.ui.unit.SizeRequest
import app.ui4.OwnerCoroutines
import kotlinx.coroutines.CoroutineScope

internal class ReportSizeCoroutine(
    private val owner: ReportOwner,
    private val size: Long,
    private val reporter: SizeReporter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val o = owner
        val recorder = o.recorder
        val request = SizeRequest(size)
        val c = reporter.spec
        val outcome = OwnerCoroutines.animateTo(recorder, request, c)
        // Only status 2 notifies, and only when a listener is set; it receives the owner's
        // initialSize wrapped as a SizeRequest together with the outcome's final state value.
        if (outcome.status == 2) {
            val cb = reporter.listener
            if (cb != null) {
                val b = o.initialSize
                cb.invoke(SizeRequest(b), outcome.state.value)
            }
        }
    }
}
