/*
 * Adapts RemoteApi onto an UpdateSource and a CustomerSync with no logic of its own: no method
 * changes arguments, catches exceptions or retries, so error behaviour comes entirely from the
 * delegate called. The class keeps no state beyond its two references and needs no particular call
 * order.
 */
package app.sync2

import app.customer.updates.UpdateSource
import app.customers.sync.CustomerSync
import customers.Customer
import api.model.PaginationResponse
import kotlinx.datetime.Instant
import app.remote.RemoteApi
import java.util.UUID

/**
 * Most calls forward to store, while saveRange and insertAll go to cache. Each Result is
 * returned as it comes back.
 */
class SyncRepository(
    override val store: UpdateSource,
    private val cache: CustomerSync
) : RemoteApi {


    /** Stores the customers on this device. */
    override suspend fun clearList(list: List<Customer>): Result<Unit> =
        store.saveList(list)

    override suspend fun findByUuid(id: UUID): Result<Customer?> {
        return store.loadByUuid(id)
    }

    /**
     * Ids map to Double values exactly as loadAllByIds returns them; nothing here checks that each
     * requested id appears.
     */
    override suspend fun findAllIn(ids: Set<UUID>): Result<Map<UUID, Double>> {
        return store.loadAllByIds(ids)
    }

    override suspend fun removeByUuid(id: UUID): Result<Unit> {
        return store.findByUuid(id)
    }

    override suspend fun removeAllIn(ids: Set<UUID>): Result<Unit> {
        return store.findMapByIds(ids)
    }

    /**
     * A null query goes to loadByName as is, which decides what null means.
     */
    override suspend fun findByName(query: String?): Result<List<Customer>> {
        return store.loadByName(query)
    }

    override suspend fun clearAll(): Result<List<Customer>> {
        return store.loadDefault()
    }

    override suspend fun fetchCustomers(): Result<List<Customer>> {
        return store.loadAll()
    }


    override suspend fun exists(id: UUID): Result<Double?> {
        return store.loadItem(id)
    }

    override suspend fun saveRange(
        fromTimestamp: Instant,
        toUuid: Int
    ): Result<PaginationResponse<List<Customer>>> {
        // Both arguments reach fetchCustomerPage unchanged and in order, so the page comes from
        // cache, not store.
        return cache.fetchCustomerPage(fromTimestamp, toUuid)
            }

    /**
     * A null uuid is forwarded untouched together with the list.
     */
    override suspend fun updateAll(list: List<String>, uuid: UUID?): Result<Map<String, List<Customer>>> {
        return store.saveAll(list, uuid)
    }

    override suspend fun insertAll(ids: List<Customer>): Result<Unit> {
        return cache.uploadCustomers(ids)
    }


    override suspend fun updateScore(d: Double, uuid: UUID): Result<Unit> {
        return store.updateValue(d, uuid)
    }

    override suspend fun updateTime(fromTimestamp: Instant, uuid: UUID): Result<Unit> {
        return store.deleteItem(fromTimestamp, uuid)
    }


    /**
     * This returns Unit, so any value from store.sendBatch is dropped.
     */
    override suspend fun sendBatch(list: List<UUID>) {
        // Nothing catches here, so an exception from store.sendBatch reaches the caller.
        store.sendBatch(list)
    }
}
