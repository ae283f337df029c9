package events2

import flows.EventCollector

class CollectEventsJob(
	val events: tv.a_2<Any?>,
	val handleEvent: suspend (Any?) -> Unit
) {
	suspend fun run() {
		// Each event reaches handleEvent through an EventCollector wrapper.
		events.c(EventCollector(handleEvent))
	}
}
