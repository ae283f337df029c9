package app.gateway

import api.model.PaginationResponse
import app.measure.MeasureUnit
import app.payment.ValueType
import kotlinx.datetime.Instant
import products.form.PriceAction
import products.form.Product
import java.util.UUID

/**
 * The products' gateway that the repositories call (callers name it `app.api.Gateway`,
 * `cg.Gateway` and `app.gateway.Gateway`); [ApiGateway] implements it over the products' store on
 * the device and the products' sync client. Members as [ApiGateway] overrides them.
 */
interface Gateway {
    suspend fun replaceAll(items: List<Product>): Result<Unit>
    suspend fun persistList(items: List<Product>)
    suspend fun queueList(items: List<Product>): Result<Unit>
    suspend fun queuePulled(items: List<Product>): Result<List<Product>>
    suspend fun recordLatency(elapsed: Double, reading: UUID): Result<Unit>
    suspend fun lookupByName(name: String): Result<Unit>
    suspend fun removeAll(items: Set<UUID>): Result<Unit>
    suspend fun loadAll(): Result<MeasureUnit>
    suspend fun findByKey(key: String): Result<Product?>
    suspend fun deleteById(paging: UUID): Result<Product?>
    suspend fun saveEntry(entity: String): Result<Product?>
    suspend fun fetchRemote(apiKey: String): Result<ByteArray>
    suspend fun markRead(id: UUID): Result<List<Product>>
    suspend fun updateStatus(item: String?, status: Boolean, reading: UUID?): Result<List<Product>>
    suspend fun clearAll(): Long
    suspend fun insertItem(item: Instant, readings: Int): Result<PaginationResponse<List<Product>>>
    suspend fun trackScore(score: Double, reading: UUID): Result<Unit>
    suspend fun renameItem(item: String, reading: UUID?): Result<Boolean>
    suspend fun archiveItem(item: String, reading: UUID?): Result<Boolean>
    suspend fun submitBatch(amount: PriceAction, reading: Double, items: ValueType): Result<Unit>
    suspend fun countItems(key: String): Result<String?>
    /** The products the sync sends: not on the server yet or changed since their last sync. */
    suspend fun fetchProducts(): Result<List<Product>>
}
