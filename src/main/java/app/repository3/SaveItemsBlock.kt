package app.repository3

import app.flow6.runOnIo
import app.time.currentInstant
import app.ui9.UiState
import kotlinx.coroutines.CoroutineScope

internal class SaveItemsBlock<T : Any>(
    private val repository: LocalSyncRepository<T>,
    private val items: List<T>
) {

    /**
     * Every item in this call shares one timestamp. Exceptions, including any from runOnIo, are
     * returned inside the Result.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = scope.runCatching {
        val now = currentInstant()

        val q=UiState(
            items = items,
            repo = repository,
            now = now,
        )
        repository.context.runOnIo(q)
    }
}
