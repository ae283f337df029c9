package app.orders3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs permission updates and side-effect collection jobs once the ViewModel is created.
 *
 * Awaits [permissionsJob], then launches the two collection jobs on the ViewModel's scope.
 *
 * @param scope The coroutine scope in which child coroutines run.
 * @param viewModel The [OrdersViewModel] to bootstrap.
 */
internal suspend fun startupJob(
    scope: CoroutineScope,
    viewModel: OrdersViewModel,
) {
    // Awaited before the collectors start, so canEdit is already set when they run.
    scope.async { permissionsJob(viewModel) }.await()
    // Both collectors run on the ViewModel's scope, so this function returns without waiting for
    // them.
    viewModel.scope.launch { secondaryStatusCollectJob(viewModel) }
    viewModel.scope.launch { statusCollectJob(viewModel) }
}
