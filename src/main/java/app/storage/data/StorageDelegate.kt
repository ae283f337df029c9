/*
 * Implements SellerRepository by forwarding each call unchanged to one of two sources. It adds no
 * caching, retries or error handling of its own, so results and exceptions come straight back from
 * whichever source was called.
 */
package app.storage.data

import domain.SellerRepository
import java.util.UUID
import app.repository3.LocalSyncRepository
import app.sellers.remote.SellerRemoteSource
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.Seller
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.datetime.Instant

/**
 * By-id, count, mark and store calls go to remoteSource, the database's sellers. Page, save and
 * update calls go to localSource, the server, instead.
 */
class StorageDelegate(
    val remoteSource: LocalSyncRepository<Seller>,
    val localSource: SellerRemoteSource,
) : SellerRepository {

    override suspend fun fetchById(uuid: UUID) =
        remoteSource.fetchByUuid(uuid)

    override suspend fun fetchAll() =
        remoteSource.syncAll()

    /**
     * The page cursor is an Instant and is passed as is to fetchSellersPage together with the page
     * size.
     */
    override suspend fun fetchPage(afterUuid: Instant, pageSize: Int) =
        localSource.fetchSellersPage(afterUuid, pageSize)

    override suspend fun saveEntry(item: RegisterSellerRequest) =
        localSource.fetchSeller(item)

    /**
     * The UUID list is handed to insertAll, and that call's return value is the result.
     */
    override suspend fun fetchByIds(uuids: List<UUID>) =
        remoteSource.insertAll(uuids)

    override suspend fun insertBatch(request: UpdateSellerRequest) =
        localSource.fetchSellerByRequest(request)

    override suspend fun deleteEntries(request: UpdateSellersPasswordRequest) =
        localSource.updateSeller(request)

    /**
     * This takes Seller objects, not UUIDs, and passes them to deleteAll.
     */
    override suspend fun removeByIds(uuids: List<Seller>) =
        remoteSource.deleteAll(uuids)
}
