package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.columns.ValueAdapter
import app.permissions.Permission
import app.sellers.update.Seller
import app.sellers.update.SellerType
import kotlinx.datetime.Instant
import java.util.UUID

/** The queries of sellers.sq over sellerEntity that the app's callers run. */
class SellerQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The column adapters of the sellers' upsert; the rights are kept as their names, comma separated. */
    @JvmField val mapper = ColumnAdapters(idAdapter, EnumColumnAdapter<SellerType>(), ValueAdapter<Set<*>>(
        { text -> text.split(",").filter { it.isNotEmpty() }.map { Permission.valueOf(it) }.toSet() },
        { rights -> rights.joinToString(",") { (it as Permission).name } },
    ), timestampAdapter, timestampAdapter, timestampAdapter)

    /** Updates the stored seller, or adds it when there is none; an existing row keeps created_at. */
    fun upsertSeller(
        email: String?, phone: String, sellerType: SellerType, rights: Set<Permission>?, isActive: Boolean,
        updatedAt: Instant, deletedAt: Instant?, sellerId: UUID, createdAt: Instant,
    ) {
        transaction {
            SellerUpsertAction(this@SellerQueries, email, phone, sellerType, rights, isActive, updatedAt, deletedAt, sellerId, createdAt)(this)
        }
        notifySellers(866253443)
    }

    /** The sellers not deleted whose email or phone holds [query]; every one for null ([SqlQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun getSellers(query: String?): Query<Seller> =
        SqlQuery(owner, query, ProductSetRowMapper(SellerFactory.DEFAULT, this, 0)) as Query<Seller>

    /** The seller of [sellerId], read by [mapper] ([SqlQuery]). */
    @Suppress("UNCHECKED_CAST")
    fun getSellerById(sellerId: UUID, mapper: ProductSetRowMapper): Query<Seller> = SqlQuery(owner, sellerId, mapper) as Query<Seller>

    /** The R8-merged group that the sellers' selects ([SqlQuery]) name as their owner, over the same driver. */
    private val owner = SyncQueries(driver)

    /** How many sellers are not deleted. */
    fun getSellersCount(): Query<Long> = TableQuery(driver, -1772574034, "sellers.sq:getSellersCount",
        "SELECT COUNT(*) FROM sellerEntity\nWHERE deleted_at IS NULL", arrayOf(TABLE)) { it.getLong(0)!! }

    /** Marks the sellers of [sellersIds] synced at [syncedAt]; one placeholder per id. */
    fun markSyncedByIds(syncedAt: Instant, sellersIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE sellerEntity\n        |SET synced_at = ?\n        |WHERE seller_id IN " +
            createArguments(sellersIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + sellersIds.size) {
            bindString(0, timestampAdapter.encode(syncedAt))
            sellersIds.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifySellers(2014704047)
    }

    /** Tells the sellers' queries that the statement [identifier] changed sellerEntity. */
    fun notifySellers(identifier: Int) = notifyQueries(identifier) { emit -> emit(TABLE) }

    fun deleteAllSellers() {
        driver.execute(-869419338, "DELETE FROM sellerEntity", 0)
        notifyQueries(-869419338) { emit -> emit("sellerEntity") }
    }

    private companion object {
        const val TABLE = "sellerEntity"
    }
}
