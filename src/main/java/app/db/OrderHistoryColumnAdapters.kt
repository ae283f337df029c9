package app.db

import app.cash.sqldelight.ColumnAdapter
import app.order2.OrderStatus
import customers.Customer
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The column adapters of orderHistoryEntity, in column order, that its row mapper (RowMapper) reads
 * and its insert's binder (RecordBinder) writes with.
 */
class OrderHistoryColumnAdapters(
    val idAdapter: ColumnAdapter<UUID, String>,
    val parentIdAdapter: ColumnAdapter<UUID, String>,
    val primaryRefAdapter: ColumnAdapter<Customer, String>,
    val secondaryRefAdapter: ColumnAdapter<Customer, String>,
    val firstMeasureAdapter: ColumnAdapter<OrderStatus, String>,
    val secondMeasureAdapter: ColumnAdapter<OrderStatus, String>,
    val firstListAdapter: ColumnAdapter<List<*>, String>,
    val secondListAdapter: ColumnAdapter<List<*>, String>,
    val dateAAdapter: ColumnAdapter<Instant, String>,
    val dateBAdapter: ColumnAdapter<Instant, String>,
    val dateCAdapter: ColumnAdapter<Instant, String>,
    val dateDAdapter: ColumnAdapter<Instant, String>,
)
