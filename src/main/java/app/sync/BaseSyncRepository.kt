package app.sync

import api.model.PaginationResponse
import app.util.ModelHolder
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import reporting.ReportBase

/**
 * One kind of the app's synced records (the customers' `app.schedule.SyncRepository`): [sync] sends
 * the rows that are not on the server yet, then stores the server's rows changed since the last
 * sync, page by page. The keys of [source] keep the last synced time, the page reached and the
 * time this sync started, so that a sync that stopped goes on from its page. It
 * returns the first failure (a page that could not be stored included), and nothing after it runs.
 */
abstract class BaseSyncRepository<T> {
    /** The storage keys of these records. */
    abstract fun source(): ModelHolder

    /** The rows to send to the server. */
    abstract suspend fun clearAll(): Result<List<T>>

    /** Sends the rows and marks them synced. */
    abstract suspend fun insertAndSend(data: List<T>): Result<Unit>

    /** One page of the server's rows changed since [snapshot]. */
    abstract suspend fun saveRange(snapshot: Instant, version: Int): Result<PaginationResponse<List<T>>>

    /** Stores a page of the server's rows. */
    abstract suspend fun clearAndSend(list: List<T>)

    suspend fun sync(): Result<Unit> {
        val toSend = clearAll().getOrElse { return Result.failure(it) }
        if (toSend.isNotEmpty()) insertAndSend(toSend).onFailure { return Result.failure(it) }
        val keys = source().getModel() as ReportBase
        val storage = keys.source
        val startedAt = storage.getString(keys.footer()) ?: Clock.System.now().toString()
        storage.putString(keys.footer(), startedAt)
        val since = storage.getString(keys.title())?.let(Instant::parse) ?: Instant.fromEpochMilliseconds(0)
        var page = storage.getString(keys.body())?.toIntOrNull() ?: 1
        while (true) {
            val response = saveRange(since, page).getOrElse { return Result.failure(it) }
            runCatching { clearAndSend(response.data) }.onFailure { return Result.failure(it) }
            if (response.currentPage >= response.lastPage) break
            page = response.currentPage + 1
            storage.putString(keys.body(), page.toString())
        }
        storage.putString(keys.title(), startedAt)
        storage.remove(keys.body())
        storage.remove(keys.footer())
        return Result.success(Unit)
    }
}
