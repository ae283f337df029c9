/*
 * Emits Unit through the source, and the cast throws if the source is not a CategoryRepository.
 */
package app.coroutines3

import app.repository.CategoryRepository
import app.ui.action.ActionTarget

class SuspendAction(private val source: ActionTarget) {
    suspend fun run() {
        (source as CategoryRepository).emit(Unit)
    }
}
