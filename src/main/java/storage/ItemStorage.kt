package storage

import app.enums.MovementFilter
import app.enums.Operation
import app.enums.ProductMovement
import app.enums.ProductMovementDto
import app.orders4.ProductMovementEntity
import app.period.DatePeriod
import app.rates.RateProvider
import java.util.UUID
import kotlinx.datetime.Instant

/** The product movements: stored on the device and synced with the server. */
interface ItemStorage {
    suspend fun storeBatch(upserts: List<UUID>, op: Operation)

    suspend fun deleteEntry(uid: UUID): Result<Unit>

    suspend fun replaceEntry(fromUid: UUID, toUid: UUID): Result<UUID>

    fun observeFiltered(userId: UUID, type: MovementFilter, period: DatePeriod): Result<RateProvider<List<ProductMovement>>>

    suspend fun loadAll(): Result<List<ProductMovementEntity>>

    suspend fun fetchPage(since: Instant, pg: Int): Result<api.model.PaginationResponse<List<ProductMovementDto>>>

    suspend fun fetchItems(docs: List<ProductMovementDto>): Result<Unit>

    suspend fun persistAll(ids: ArrayList<UUID>)

    /** Marks the sent movements synced, each unless it changed since it was read to be sent. */
    suspend fun persistSent(sent: List<ProductMovementDto>)

    /** Saves the server's movements but for those changed here and not yet sent; the saved ones. */
    suspend fun updatePulled(list: List<ProductMovementDto>): Result<List<ProductMovementDto>>

    suspend fun updateAll(list: List<ProductMovementDto>): Result<Unit>
}
