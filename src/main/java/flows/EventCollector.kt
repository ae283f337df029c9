package flows

import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected event to handleEvent, in order. */
class EventCollector(private val handleEvent: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handleEvent(value)
}
