package app.storage.data

import domain.SellerRepository
import java.util.UUID
import app.repository3.LocalSyncRepository
import local.LocalSyncRepositoryImpl
import app.sellers.remote.SellerRemoteSource
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.datetime.Instant

/**
 * Calls that go through remoteSource cast it to LocalSyncRepositoryImpl. Any other
 * LocalSyncRepository throws ClassCastException there. Page, save and update calls go to
 * localSource instead.
 */
class StorageDelegate(
    val remoteSource: LocalSyncRepository,
    val localSource: SellerRemoteSource,
) : SellerRepository {

    override suspend fun fetchById(uuid: UUID) =
        (remoteSource as LocalSyncRepositoryImpl).fetchByUuid(uuid)

    override suspend fun fetchAll() =
        (remoteSource as LocalSyncRepositoryImpl).syncAll()

    /**
     * afterUuid and pageSize are passed on unchanged.
     */
    override suspend fun fetchPage(afterUuid: Instant, pageSize: Int) =
        localSource.fetchSellersPage(afterUuid, pageSize)

    override suspend fun saveEntry(item: RegisterSellerRequest) =
        localSource.fetchSeller(item)

    override suspend fun fetchByIds(uuids: List<UUID>) =
        (remoteSource as LocalSyncRepositoryImpl).insertAll(uuids)

    override suspend fun insertBatch(request: UpdateSellerRequest) =
        localSource.fetchSellerByRequest(request)

    override suspend fun deleteEntries(request: UpdateSellersPasswordRequest) =
        localSource.updateSeller(request)

    override suspend fun removeByIds(uuids: List<UUID>) =
        (remoteSource as LocalSyncRepositoryImpl).deleteAll(uuids)
}
