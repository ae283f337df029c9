package app.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.orders4.SellerQueries
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.Seller
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import app.sync.SellersSyncRepository
import domain.SellerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import java.util.UUID

/**
 * The shop's sellers as the sellers list and the seller form take them: [store] (a
 * `StorageDelegate`) reads and keeps them in the database's sellerEntity table and asks the server;
 * [queries] give the lists that follow the table's changes; [sync] is the sellers' part of the app's sync.
 */
class SellersRepository(
    private val store: SellerRepository,
    private val queries: SellerQueries,
    private val sync: SellersSyncRepository,
) {
    /** The sellers not deleted, again after each change of the table. */
    fun observeSellers(): Flow<List<Seller>> = queries.getSellers(null).asFlow().mapToList(Dispatchers.IO)

    /** The sellers not deleted whose email (in lower case) or phone holds [query], all for a null or empty one. */
    fun observeSellers(query: String?): Flow<List<Seller>> = queries.getSellers(query).asFlow().mapToList(Dispatchers.IO)

    /** The sellers' sync: the server's sellers changed since the last one are kept, marked synced; a failed page is returned. */
    suspend fun refresh(): Result<Unit> = sync.sync()

    /** Registers a new seller on the server and keeps the server's answer (the seller form). */
    suspend fun createSeller(request: RegisterSellerRequest): Result<Seller> = keep(store.saveEntry(request))

    /** Sends the edited seller to the server and keeps its answer. */
    suspend fun updateSeller(request: UpdateSellerRequest): Result<Seller> = keep(store.insertBatch(request))

    /** Sends the edited seller with a new password to the server and keeps its answer. */
    suspend fun updateSellerPassword(request: UpdateSellersPasswordRequest): Result<Seller> = keep(store.deleteEntries(request))

    /** The database's seller of [id], null when there is none. */
    suspend fun getSeller(id: UUID): Result<Seller?> = store.fetchById(id)

    /** How many sellers the database holds (not deleted). */
    suspend fun countSellers(): Result<Long> = store.fetchAll()

    /**
     * Deletes the sellers of [ids] on the server (each one's edit with deleted_at now, the seller form's
     * update request) and keeps each answer, so that the server's sync pages give them deleted to every
     * device; the first failure is returned.
     */
    suspend fun delete(ids: Set<UUID>): Result<Unit> {
        val now = Clock.System.now()
        for (id in ids) {
            val seller = getSeller(id).getOrElse { return Result.failure(it) } ?: continue
            updateSeller(UpdateSellerRequest(id, seller.email, seller.phone, seller.sellerType, seller.rights, now)).onFailure { return Result.failure(it) }
        }
        return Result.success(Unit)
    }

    private suspend fun keep(result: Result<Seller>): Result<Seller> =
        result.fold({ seller -> keep(listOf(seller)).map { seller } }, { Result.failure(it) })

    /** Stores the server's [sellers] and marks them synced. */
    private suspend fun keep(sellers: List<Seller>): Result<Unit> {
        if (sellers.isEmpty()) return Result.success(Unit)
        store.removeByIds(sellers).onFailure { return Result.failure(it) }
        return store.fetchByIds(sellers.map { it.sellerId })
    }
}
