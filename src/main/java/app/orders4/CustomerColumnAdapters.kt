package app.orders4

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant
import java.util.UUID

/** The column adapters of customerEntity that its row mapper (CustomerRowMapper) reads with. */
class CustomerColumnAdapters(
    val customerIdAdapter: ColumnAdapter<UUID, String>,
    val remindDateAdapter: ColumnAdapter<Instant, String>,
    val phonesAdapter: ColumnAdapter<List<String>, String>,
    val createdAtAdapter: ColumnAdapter<Instant, String>,
    val updatedAtAdapter: ColumnAdapter<Instant, String>,
    val deletedAtAdapter: ColumnAdapter<Instant, String>,
    val syncedAtAdapter: ColumnAdapter<Instant, String>,
)
