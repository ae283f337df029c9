package app.orders4

import app.cash.sqldelight.ColumnAdapter
import app.sellers.update.SellerType
import kotlinx.datetime.Instant
import java.util.UUID

/** The column adapters of sellerEntity that the sellers' upsert (SellerUpsertAction, app.actions.StatementBinder) binds with. */
class ColumnAdapters(
    val sellerIdAdapter: ColumnAdapter<UUID, String>,
    val sellerTypeAdapter: ColumnAdapter<SellerType, String>,
    val sellerRightsAdapter: ColumnAdapter<Set<*>, String>,
    val sellerCreatedAtAdapter: ColumnAdapter<Instant, String>,
    val sellerUpdatedAtAdapter: ColumnAdapter<Instant, String>,
    val sellerDeletedAtAdapter: ColumnAdapter<Instant, String>,
)
