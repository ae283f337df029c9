package app.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.orders4.SellerFactory
import app.orders4.SellerQueries
import app.orders4.TableQuery
import app.permissions.Permission
import app.sellers.remote.SellerRemoteSource
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.Seller
import app.sellers.update.SellerType
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The shop's sellers: kept in the database's sellerEntity table (rights as their names, comma
 * separated; times as ISO text), brought in from the server's sync pages by [refresh].
 */
class SellersRepository(
    private val driver: SqlDriver,
    private val remote: SellerRemoteSource,
) {
    private val queries = SellerQueries(driver)

    /** The sellers not deleted, again after each change of the table. */
    fun observeSellers(): Flow<List<Seller>> =
        TableQuery(driver, null, "sellers.sq:getSellers", "SELECT * FROM sellerEntity WHERE deleted_at IS NULL",
            arrayOf(TABLE), mapper = ::toSeller).asFlow().mapToList(Dispatchers.IO)

    /** The sellers not deleted whose email (in lower case) or phone holds [query], all for a null or empty one. */
    fun observeSellers(query: String?): Flow<List<Seller>> =
        TableQuery(driver, null, "sellers.sq:searchSellers", "SELECT * FROM sellerEntity\nWHERE (\n    LOWER(email) LIKE ('%' || ? || '%')\n    " +
            "OR phone LIKE ('%' || ? || '%')\n    OR ? IS NULL\n    OR ? " + (if (query == null) "IS" else "=") + " \"\"\n)\nAND deleted_at IS NULL",
            arrayOf(TABLE), 4, { (0..3).forEach { bindString(it, if (it == 0) query?.lowercase() else query) } }, ::toSeller).asFlow().mapToList(Dispatchers.IO)

    /** Reads every page of the server's sellers and keeps them; the first failure is returned. */
    suspend fun refresh(): Result<Unit> = withContext(Dispatchers.IO) {
        var page = 1
        do {
            val response = remote.fetchSellersPage(Instant.fromEpochSeconds(0), page).getOrElse { return@withContext Result.failure(it) }
            response.data.forEach(::save)
            page++
        } while (page <= response.lastPage)
        driver.notifyListeners(TABLE)
        Result.success(Unit)
    }

    /** Registers a new seller on the server and keeps the server's answer (the seller form). */
    suspend fun createSeller(request: RegisterSellerRequest): Result<Seller> = keep(remote.fetchSeller(request))

    /** Sends the edited seller to the server and keeps its answer. */
    suspend fun updateSeller(request: UpdateSellerRequest): Result<Seller> = keep(remote.fetchSellerByRequest(request))

    /** Sends the edited seller with a new password to the server and keeps its answer. */
    suspend fun updateSellerPassword(request: UpdateSellersPasswordRequest): Result<Seller> = keep(remote.updateSeller(request))

    /** The database's seller of [id], null when there is none. */
    suspend fun getSeller(id: UUID): Result<Seller?> = withContext(Dispatchers.IO) {
        runCatching {
            driver.executeQuery(null, "SELECT * FROM sellerEntity\nWHERE seller_id = ?", { cursor ->
                QueryResult.Value(if (cursor.next().value) toSeller(cursor) else null)
            }, 1) { bindString(0, id.toString()) }.value
        }
    }

    /** How many sellers the database holds (not deleted). */
    suspend fun countSellers(): Result<Long> = withContext(Dispatchers.IO) {
        runCatching {
            driver.executeQuery(null, "SELECT COUNT(*) FROM sellerEntity\nWHERE deleted_at IS NULL", { cursor ->
                QueryResult.Value(if (cursor.next().value) cursor.getLong(0)!! else 0L)
            }, 0).value
        }
    }

    private suspend fun keep(result: Result<Seller>): Result<Seller> = withContext(Dispatchers.IO) {
        result.onSuccess {
            save(it)
            driver.notifyListeners(TABLE)
        }
    }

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

    private fun save(seller: Seller) {
        queries.upsertSeller(seller.email, seller.phone, seller.sellerType, seller.rights as Set<Permission>?, seller.isActive,
            seller.updatedAt, seller.deletedAt, seller.sellerId, seller.createdAt)
    }

    private fun toSeller(cursor: SqlCursor) = SellerFactory.DEFAULT(
        UUID.fromString(cursor.getString(0)!!),
        cursor.getString(1),
        cursor.getString(2)!!,
        SellerType.valueOf(cursor.getString(3)!!),
        cursor.getString(4)?.split(",")?.filter { it.isNotEmpty() }?.map { Permission.valueOf(it) }?.toSet(),
        cursor.getLong(5) == 1L,
        Instant.parse(cursor.getString(6)!!),
        Instant.parse(cursor.getString(7)!!),
        cursor.getString(8)?.let(Instant::parse),
        cursor.getString(9)?.let(Instant::parse),
    )

    private companion object {
        const val TABLE = "sellerEntity"
    }
}
