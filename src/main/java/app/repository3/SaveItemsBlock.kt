/*
 * Runs SellerSyncLoop over the items with one timestamp taken before the loop, on the settings
 * factory's IO runner, and reports any thrown error as a failed Result.
 */
package app.repository3

import app.flow6.runOnIo
import app.time.currentTime
import kotlinx.coroutines.CoroutineScope

internal class SaveItemsBlock<T : Any>(
    private val repository: LocalSyncRepository<T>,
    private val items: List<T>
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = scope.runCatching {
        val now = currentTime()

        val q = SellerSyncLoop(items, repository, now, null) as suspend () -> Unit
        repository.context.runOnIo(q)
    }
}
