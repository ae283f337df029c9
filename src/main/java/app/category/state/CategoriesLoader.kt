package app.category.state

import kotlinx.coroutines.CoroutineScope

/**
 * The categories screen's loader: collects the category lists of the view model's data source
 * into its state (collector kind 0), for as long as the view model's scope lives.
 */
class CategoriesLoader(private val viewModel: CategoriesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.refresh().collect(CategorySelectionCollector(viewModel, 0))
    }
}
