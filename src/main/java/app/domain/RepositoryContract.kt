package app.domain

import api.model.PaginationResponse
import app.payment2.DebtDetails
import app.orders4.PaymentEntity
import app.payment2.DebtNotebook
import app.payment2.Payment
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * The payments of the debt screens and of the payments' sync: those kept on this device, their
 * photos, and the server's payment calls. `app.repository2.FileRepository`
 * implements it.
 */
interface RepositoryContract {
    /** Deletes the payment. */
    suspend fun findById(id: UUID): Result<Unit>

    /** Deletes the photo file. */
    suspend fun findByName(name: String): Result<Unit>

    /** The customer's debt figures and the flow of their payments. */
    suspend fun findByOwner(orderId: UUID): Result<DebtDetails>

    /** The debt notebook for the sorting type's number and the debtor name searched. */
    suspend fun findPage(limit: Int, offset: String): Result<DebtNotebook>

    suspend fun findByRef(id: UUID): PaymentEntity?

    /** The bytes of the payment photo kept on the server. */
    suspend fun findByKey(key: String): Result<ByteArray>

    /** The payments to send to the server. */
    suspend fun countAll(): List<PaymentEntity>

    /** One page of the server's payments changed since [since]. */
    suspend fun upload(since: Instant, limit: Int): Result<PaginationResponse<List<Payment>>>

    /** Copies the photo into the payments' photos and gives its path. */
    suspend fun remove(name: String): Result<String>

    /** Sends the payments to the server. */
    suspend fun insertAll(items: List<Payment>): Result<Unit>

    /** Marks the payments synced. */
    suspend fun saveAll(items: List<UUID>)

    suspend fun updateAmount(amount: Double, id: UUID): Result<Unit>

    /**
     * Stores the server's payments on this device, but for those changed here and not yet sent, which keep their change
     * for the next sync; the stored ones.
     */
    suspend fun deleteAll(ids: List<Payment>): Result<List<PaymentEntity>>
}
