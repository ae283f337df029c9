/*
 * Decides where flow collection runs: in the caller's coroutine when the context is empty,
 * otherwise switched to the supplied context.
 */
package app.session

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class RouteDispatcher<T>(
    private val context: CoroutineContext,
    private val flow: Flow<T>,
    private val state: ProduceStateScope<T>,
) {
    suspend fun dispatch() {
        // Both branches write each emission to state.value; only the dispatching context differs.
        when (context) {
            EmptyCoroutineContext -> flow.collect { state.value = it }
            else -> withContext(context) { StateCollector(flow, state).collect() }
        }
    }
}
