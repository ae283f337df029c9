/*
 * Ties event collection to a lifecycle. Each time the owner reaches STARTED, a DispatchEventsJob
 * collects on the main thread. The collection is cancelled when the owner drops below STARTED.
 */
package events2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnLifecycleJob(
	val lifecycle: LifecycleOwner,
	val events: kotlinx.coroutines.flow.Flow<Any?>,
	val handleEvent: suspend (Any?) -> Unit
) {

	suspend fun run() {
		lifecycle.repeatOnLifecycle(
			state = Lifecycle.State.STARTED
		) {
			DispatchEventsJob(events, handleEvent).run()
		}
	}

}
