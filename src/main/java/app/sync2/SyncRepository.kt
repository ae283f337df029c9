package app.sync2

import app.customers.sync.CustomerSync
import kotlinx.datetime.Instant
import remote.RemoteApi
import java.util.UUID

/**
 * Most calls forward to store, while uploadCustomerPage and insertAll go to cache. Each Result is
 * returned as it comes back.
 */
class SyncRepository(
    private val store: CachedSyncStore,
    private val cache: CustomerSync
) : RemoteApi {


    /**
     * The cast is unchecked because of type erasure, so elements of another type fail only when
     * they are read.
     */
    suspend fun saveList(list: List<*>) : Result<*> =
        store.saveList(list as List<Customer2>)

    override suspend fun findByUuid(id: UUID): Result<*> {
        return store.loadByUuid(id)
    }

    override suspend fun findAllIn(ids: Set<*>): Result<*> {
        return store.loadAllByIds(ids)
    }

    override suspend fun removeByUuid(id: UUID): Result<*> {
        return store.findByUuid(id)
    }

    override suspend fun removeAllIn(ids: Set<*>): Result<*> {
        return store.findMapByIds(ids)
    }

    override suspend fun findByName(query: String): Result<*> {
        return store.loadByName(query)
    }

    override suspend fun clearAll(): Result<*> {
        return store.loadDefault()
    }

    override suspend fun count(): Result<*> {
        return store.loadAll()
    }


    override suspend fun exists(id: UUID): Result<*> {
        return store.loadItem(id)
    }

    /**
     * Both arguments are passed to cache unchanged, with no range checks here.
     */
    override suspend fun uploadCustomerPage(
        fromTimestamp: Instant,
        toUuid: Int
    ): Result<*> {
        return cache.loadCustomerPage(fromTimestamp, toUuid)
            }

    override suspend fun updateAll(list: ArrayList<*>, uuid: UUID): Result<*> {
        return store.saveAll(list, uuid)
    }

    override suspend fun insertAll(ids: List<*>): Result<*> {
        return cache.uploadCustomers(ids)
    }


    override suspend fun updateScore(d: Double, uuid: UUID): Result<*> {
        return store.updateValue(d, uuid)
    }

    override suspend fun updateTime(fromTimestamp: Instant, uuid: UUID): Result<*> {
        return store.deleteItem(fromTimestamp, uuid)
    }


    /**
     * Uses the same unchecked cast as saveList. This returns Unit, so any value from
     * store.sendBatch is dropped.
     */
    override suspend fun sendBatch(list: ArrayList<*>) {
        store.sendBatch(list as ArrayList<Customer2>)
    }
}
