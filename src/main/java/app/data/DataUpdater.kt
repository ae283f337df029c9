package app.data

import app.data.h0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

internal class DataUpdater(
    private val mutex: Mutex,
    private val state: Ref.BooleanRef,
    private val holder: Ref.ObjectRef<Any?>,
    private val transform: h0_2
) {
    // Applies block to the current value under the lock, writes it if it changed and returns the current value
    suspend fun updateData(block: suspend (Any?) -> Any?): Any? {
        mutex.lock(null)
        try {
            // Throws IllegalStateException once state is set; the finally block still releases the
            // lock.
            check(!state.element) { "InitializerApi.updateData should not be called after initialization is complete." }

            val current = holder.element
            val result = block.invoke(current)
            if (result != holder.element) {
                // Runs before the write, so if it throws, the held value stays unchanged.
                transform.j(result)
                holder.element = result
            }
            return holder.element
        } finally {
            mutex.unlock(null)
        }
    }

}
