package app.category.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Hands the selection list's actions (delete the selected items, open an item) to the categories
 * view model (collector kind 1).
 */
class ChangeListenerBinder(private val viewModel: CategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlow2 as Flow<Any?>).collect(CategorySelectionCollector(viewModel, 1))
    }
}
