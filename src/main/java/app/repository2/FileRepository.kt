package app.repository2

import app.data2.PaymentRepository
import app.debt.DebtRepository
import app.domain.RepositoryContract
import app.orders4.PaymentEntity
import app.payment2.Payment
import kotlinx.datetime.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every member forwards to a single call on dao or storage and returns its result unchanged; the
 * dao's writes that its callers read as a Result are wrapped in one. No checks or caching happen here.
 */
class FileRepository(
    val dao: PaymentRepository,
    private val storage: DebtRepository,
) : RepositoryContract {

    override suspend fun findById(id: UUID) = runCatching { dao.deletePayment(id) }

    override suspend fun findByName(name: String) = dao.removePhoto(name)

    override suspend fun findByOwner(orderId: UUID) = dao.getPaymentDetails(orderId)

    override suspend fun findPage(limit: Int, offset: String) = dao.getPaymentItem(limit, offset)

    override suspend fun findByRef(id: UUID) = dao.getPayment(id)

    override suspend fun findByKey(key: String) = storage.loadDebtPhoto(key)

    override suspend fun countAll() = dao.syncPayments()

    override suspend fun upload(since: Instant, limit: Int) = storage.fetchPayments(since, limit)

    override suspend fun remove(name: String) = dao.getPaymentPhotoUrl(name)

    override suspend fun insertAll(items: List<Payment>) = storage.pushPayments(items)

    /**
     * Unlike the other members, this drops the forwarded call's result, so it always returns Unit.
     */
    override suspend fun saveAll(items: List<UUID>) { dao.markPaymentsSynced(items) }

    override suspend fun updateAmount(amount: Double, id: UUID) = runCatching { dao.setPaymentAmount(amount, id) }

    /** Marks the sent payments synced, each unless it changed since it was read to be sent. */
    suspend fun markSent(items: List<Payment>) =
        withContext(Dispatchers.IO) { dao.store.markSentPaymentsSynced(items.associate { it.paymentId to it.updatedAt }) }

    override suspend fun deleteAll(ids: List<Payment>) = runCatching {
        dao.savePulled(ids.map {
            PaymentEntity(it.paymentId, it.amount, it.rate, it.customerId, it.orderId, it.type, it.cashless, it.photo,
                it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt)
        })
    }
}
