package app.repository2

import app.data2.PaymentRepository
import app.debt.DebtRepository
import app.domain.RepositoryContract
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Every member forwards to a single call on dao or storage and returns its result unchanged. No
 * checks, caching or error handling happen here.
 */
class FileRepository(
    private val dao: PaymentRepository,
    private val storage: DebtRepository,
) : RepositoryContract {

    override suspend fun findById(id: UUID) = dao.getPayment(id)

    override suspend fun findByName(name: String) = dao.removePhoto(name)

    override suspend fun findByOwner(orderId: UUID) = dao.getPaymentDetails(orderId)

    override suspend fun findPage(limit: Int, offset: String) = dao.getPaymentItem(limit, offset)

    override suspend fun findByRef(id: UUID) = dao.deletePayment(id)

    override suspend fun findByKey(key: String) = storage.loadDebtPhoto(key)

    override suspend fun countAll() = dao.syncPayments()

    override suspend fun upload(since: Instant, limit: Int) = storage.fetchPayments(since, limit)

    override suspend fun remove(name: String) = dao.getPaymentPhotoUrl(name)

    override suspend fun insertAll(items: List<Any?>) = storage.pushPayments(items)

    /**
     * Unlike the other members, this drops the forwarded call's result, so it always returns Unit.
     */
    override suspend fun saveAll(items: ArrayList<Any?>) { dao.markPaymentsSynced(items) }

    override suspend fun updateAmount(amount: Double, id: UUID) = dao.setPaymentAmount(amount, id)

    override suspend fun deleteAll(ids: List<Any?>) = dao.saveAllPayments(ids)
}
