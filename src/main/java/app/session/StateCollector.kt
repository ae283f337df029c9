/*
 * Copies every value the flow emits into the produce-state value, suspending until the flow
 * completes or collection is cancelled.
 */
package app.session

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

/**
 * Собирает значения потока в состояние.
 */
internal class StateCollector<T>(
    private val flow: Flow<T>,
    private val state: ProduceStateScope<T>
) {
    suspend fun collect() {
        flow.collect { state.value = it }
    }
}
