package app.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The signal that stored data changed (products, orders), which the repositories send after a
 * write that succeeded and the lists observe to reload. The movements' and payments' repositories
 * name it `app.events` and `app.ui12.CategoryRepository`.
 * A signal sent while nobody observes is dropped; one pending signal is kept per observer.
 */
class CategoryRepository {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    suspend fun notifyChanged(value: Unit) = changes.emit(value)

    fun observe(): Flow<Unit> = changes
}
