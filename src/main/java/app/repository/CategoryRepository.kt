package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A bus of one [kind] of the screens' actions: an action sent is heard by whoever observes the bus
 * (ActionHandler's, kind 2: the session answers each with the wait screen; ToggleItem's, also kind 2, carries the
 * stores' writes to the search bar's view model).
 */
open class CategoryRepository(val kind: Int) {
    private val actions = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun emit(value: Unit) = actions.emit(value)

    fun observe(): Flow<Unit> = actions
}
