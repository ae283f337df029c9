package app.orders3

import java.util.UUID

/**
 * Passes the given order IDs to the repository.
 *
 * @param viewModel The [OrdersViewModel] that holds the repository reference.
 * @param selectedIds The set of order UUIDs.
 */
internal suspend fun removeSelectedJob(
    viewModel: OrdersViewModel,
    selectedIds: Set<UUID>,
) {
    // The set goes through unchanged; an empty set is not filtered out here.
    viewModel.repository.syncSet(selectedIds)
}
