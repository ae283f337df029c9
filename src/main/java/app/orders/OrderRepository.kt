package app.orders

import app.order2.OrderForm
import app.order2.OrderWithProducts
import app.period.DatePeriod
import java.util.UUID
import orders2.OrderFilter

/**
 * The orders' local store, as `SessionRepository` implements it over the app's database: the
 * members that it overrides, under the names it gives them.
 */
interface OrderRepository {
    suspend fun fetchSession(uuid: UUID): Result<Any?>

    suspend fun deleteSessions(ids: Set<UUID>?): Result<Any?>

    suspend fun updateTitle(title: String?, uuid: UUID?): Result<Any?>

    suspend fun saveEntry(period: DatePeriod?, uuid: UUID?): Result<Any?>

    suspend fun loadSnapshot(): Result<OrderForm>

    suspend fun findByUuid(uuid: UUID?): Result<Any?>

    suspend fun deleteByUuid(uuid: UUID): Result<OrderWithProducts?>

    suspend fun insertAll(list: ArrayList<*>?): Result<Any?>

    suspend fun countRecords(): Long

    suspend fun fetchRevision(uuid: UUID): Result<Any?>

    suspend fun pruneExpired(): Result<Any?>

    suspend fun renameEntry(title: String?, uuid: UUID?): Result<Any?>

    suspend fun upsertRecord(period: DatePeriod, filter: OrderFilter, count: Int?, title: String?): Result<Any?>

    suspend fun removeItems(items: List<*>?): Result<Any?>
}
