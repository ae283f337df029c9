/*
 * Collects the repository's preference states into the collector, first emitting an event when the
 * current state holds no value, then collecting through MappedFlow with case 0.
 */
package app.data

import a10.v_2
import kotlinx.coroutines.flow.FlowCollector

class StateCollectLambda(
    val repository: PreferencesRepository
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val currentValue = repository.state.value as PreferenceState<*>
        // a state without data asks for it to be read
        if (currentValue !is PreferenceValue) {
            // The state is read once before collecting, so the event reflects the state at the
            // moment collection begins.
            repository.events.tryEmit(ErrorEvent(currentValue))
        }
        val remainingStates = v_2(0, ProductStateFlow(currentValue, null), repository.state)
        MappedFlow(remainingStates, 0).collect(collector)
    }
}
