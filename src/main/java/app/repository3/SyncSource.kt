package app.repository3

import java.util.UUID

/** The local side of a synced kind ([LocalSyncRepository] for the sellers): its rows by id, how many there are, marking rows synced and storing rows. */
interface SyncSource<T : Any> {
    suspend fun fetchByUuid(uuid: UUID): Result<T?>

    suspend fun syncAll(): Result<Long>

    suspend fun insertAll(items: List<UUID>): Result<Unit>

    suspend fun deleteAll(items: List<T>): Result<Unit>
}
