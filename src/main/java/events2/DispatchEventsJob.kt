/*
 * Runs a CollectEventsJob on Dispatchers.Main.immediate, so collection always happens on the main
 * thread and skips a redispatch when already there.
 */
package events2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchEventsJob(
	val events: kotlinx.coroutines.flow.Flow<Any?>,
	val handleEvent: suspend (Any?) -> Unit
) {
	suspend fun run() {
		withContext(Dispatchers.Main.immediate) {
			CollectEventsJob(events, handleEvent).run()
		}
	}
}
