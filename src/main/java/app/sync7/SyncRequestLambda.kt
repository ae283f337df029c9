/*
 * Invoking wraps the sync token in a SyncLabel, builds an OrderStatus from that label and passes
 * it to the collector.
 */
package app.sync7

import app.order.OrderStatus
import app.player.PlayerCollector
import app.player.SyncLabel
import kotlinx.coroutines.CoroutineScope

class SyncRequestLambda(
    private val collector: PlayerCollector,
    private val syncToken: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val label = SyncLabel(syncToken)
        val binding = OrderStatus(label)
        collector.collect(binding)
    }
}
