package app.category.state

import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/** Deletes the categories selected in the list; the data source tells its listeners on success. */
class DeleteSelectedItems(
    private val viewModel: CategoriesViewModel,
    private val selectedItems: Set<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.dataSource.syncProducts(selectedItems as Set<UUID>)
    }
}
