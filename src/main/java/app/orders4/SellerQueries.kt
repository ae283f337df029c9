package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import app.columns.ValueAdapter
import app.permissions.Permission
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
        notifyQueries(866253443) { emit -> emit("sellerEntity") }
    }

    fun deleteAllSellers() {
        driver.execute(-869419338, "DELETE FROM sellerEntity", 0)
        notifyQueries(-869419338) { emit -> emit("sellerEntity") }
    }
}
