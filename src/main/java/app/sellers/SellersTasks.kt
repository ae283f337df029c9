package app.sellers

import app.flow6.toUiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The sellers list's load: the server's sellers are brought into the database (a failure shows
 * in the error dialog) while the database's sellers fill the list. The server's load runs in the
 * view model's scope, so that a search, which stops the list's load, leaves it running.
 */
class LoadSellersTask(private val viewModel: SellersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scope.launch {
            viewModel.repository.refresh().onFailure { error ->
                viewModel.state.update { SellersListState(it.sellers, it.isAddSellerButtonEnabled, error.toUiError()) }
            }
        }
        viewModel.repository.observeSellers().collect(SellersStateCollector(viewModel, 0))
    }
}

/** The selection's actions (delete the selected sellers, open one) for the sellers list. */
class ObserveEventsTask(private val viewModel: SellersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.source.eventFlow.collect(SellersStateCollector(viewModel, 1))
    }
}

/** The app's sync status, which enables the add button when no sync runs. */
class ObserveCommandsTask(private val viewModel: SellersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusProvider.stateFlow.collect(SellersStateCollector(viewModel, 2))
    }
}

/** Deletes the selected sellers; a refusal (of the server, or its failure) shows in the error dialog. */
class DeleteSelectedItemsTask(
    private val selectedItems: Set<*>,
    private val viewModel: SellersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.delete(selectedItems.map { it as UUID }.toSet()).onFailure { error ->
            viewModel.state.update { SellersListState(it.sellers, it.isAddSellerButtonEnabled, error.toUiError()) }
        }
    }
}

/** The list's search: the database's sellers whose email or phone holds [query] (all for none) take the list's place. */
suspend fun SellersViewModel.search(query: String?) {
    loadJob?.cancel()
    repository.observeSellers(query).collect(SellersStateCollector(this, 0))
}
