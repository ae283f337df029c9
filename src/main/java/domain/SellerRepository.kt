package domain

import api.model.PaginationResponse
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.Seller
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The sellers' store ([app.storage.data.StorageDelegate]): the database's sellers by id and their
 * count, the server's pages and its answers to the seller form, marking and storing sellers.
 */
interface SellerRepository {
    suspend fun fetchById(uuid: UUID): Result<Seller?>

    suspend fun fetchAll(): Result<Long>

    suspend fun fetchPage(afterUuid: Instant, pageSize: Int): Result<PaginationResponse<List<Seller>>>

    suspend fun saveEntry(item: RegisterSellerRequest): Result<Seller>

    suspend fun fetchByIds(uuids: List<UUID>): Result<Unit>

    suspend fun insertBatch(request: UpdateSellerRequest): Result<Seller>

    suspend fun deleteEntries(request: UpdateSellersPasswordRequest): Result<Seller>

    suspend fun removeByIds(uuids: List<Seller>): Result<Unit>
}
