package app.data2

import app.orders4.PaymentEntity
import app.payment2.DebtNotebook
import java.util.UUID

/** The payments of the app's database and their photos, as the debt screens' repositories call them. */
interface Order {
    suspend fun getPayment(uuid: UUID): PaymentEntity?

    suspend fun removePhoto(fileName: String): Result<Unit>

    /** The customer's debt figures with the flow of their payments (a customer without any has zeros). */
    suspend fun getPaymentDetails(uuid: UUID): Result<app.payment2.DebtDetails>

    /** The debt notebook for the sorting type's number and the debtor name searched. */
    suspend fun getPaymentItem(maxDebt: Int, currency: String): Result<DebtNotebook>

    suspend fun deletePayment(uuid: UUID)

    suspend fun syncPayments(): List<PaymentEntity>

    suspend fun getPaymentPhotoUrl(uuid: String): Result<String>

    suspend fun setPaymentAmount(amount: Double, uuid: UUID)

    suspend fun markPaymentsSynced(ids: List<UUID>)

    suspend fun saveAllPayments(payment: List<PaymentEntity>)
}
