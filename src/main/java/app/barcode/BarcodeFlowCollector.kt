package app.barcode

import app.ui.content.FlowCollectorAdapter
import tv.b_2
import w.j_2

/**
 * Собирает поток [source], передавая элементы в [FlowCollectorAdapter],
 * связанный с [session].
 */
class BarcodeFlowCollector(
    private val source: b_2,
    private val session: j_2,
) {
    /**
     * Suspends for as long as source.c does; each call builds a new adapter.
     */
    suspend fun collect() {
        source.c(
            FlowCollectorAdapter(
                2,
                session,
            ),
        )
    }
}
