/*
 * Collects a flow into a Compose produce-state only while the lifecycle is at least the given
 * state, restarting collection each time that state is reached again.
 */
package app.session

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollector<T>(
    private val lifecycle: Lifecycle,
    private val lifecycleState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<T>,
) {
    suspend fun collect(value: ProduceStateScope<T>) {
        lifecycle.repeatOnLifecycle(lifecycleState) {
            // Each restart creates a new dispatcher and collects the flow from the beginning.
            RouteDispatcher(context, flow, value).dispatch()
        }
    }
}
