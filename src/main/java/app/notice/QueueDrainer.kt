/*
 * Scrolls the list state back to its first item when the movement state's welriZa collection is
 * non-empty, and otherwise does nothing.
 */
package app.notice

import androidx.compose.foundation.lazy.LazyListState
import ui.ProductMovementState

class QueueDrainer(private val queue: ProductMovementState, private val limiter: LazyListState) {
    suspend fun drain() {
        if (queue.welriZa.isNotEmpty()) {
            limiter.scrollToItem(0)
        }
    }
}
