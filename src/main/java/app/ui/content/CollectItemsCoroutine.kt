/*
 * Suspending block that builds a flow from a mode-0 VisibilityLambda over the item and collects it
 * with a mode-0 FlowCollectorAdapter, which writes each emitted Boolean into the flag.
 */
package app.ui.content

import app.ui.components.MutableFlag
import app.ui4.ContentItem
import kotlinx.coroutines.CoroutineScope

internal class CollectItemsCoroutine(
    private val state: ContentItem,
    private val source: MutableFlag,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val flow = x00.c0_2.D(VisibilityLambda(0, state))
        val collector = FlowCollectorAdapter(0, source)
        flow.collect(collector)
    }
}
