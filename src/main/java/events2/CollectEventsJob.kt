/*
 * Collects the events flow, passing an EventCollector built around handleEvent as the collector.
 */
package events2

import flows.EventCollector

class CollectEventsJob(
	val events: kotlinx.coroutines.flow.Flow<Any?>,
	val handleEvent: suspend (Any?) -> Unit
) {
	suspend fun run() {
		events.collect(EventCollector(handleEvent))
	}
}
