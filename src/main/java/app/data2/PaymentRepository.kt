/*
 * Gives the Order interface payment rows through the factory's payment queries and payment photos
 * through the image file store. Database calls switch to the IO dispatcher; methods wrapped in
 * runCatching return a Result, while the rest let exceptions reach the caller.
 */
package app.data2

import app.settings.SettingsFactory
import app.flow6.ImageFileStore
import app.orders4.PaymentEntity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRepository(
  val fileapi: ImageFileStore,
  val component: SettingsFactory,
): Order {

  @JvmField val store = component.paymentQueries

  override suspend fun getPayment(uuid: UUID) = withContext(Dispatchers.IO) {
    store.selectPaymentByOrderId(uuid)
  }

  /**
   * Stays on the calling dispatcher; a failure from the file store comes back as a failed Result.
   */
  override suspend fun removePhoto(fileName: String) = runCatching {
    fileapi.deleteFile(fileName)
  }

  override suspend fun getPaymentDetails(uuid: UUID) = runCatching {
    withContext(Dispatchers.IO, CustomerSummaryAction(this, uuid, null) as suspend kotlinx.coroutines.CoroutineScope.() -> app.payment2.DebtDetails)
  }

  /**
   * maxDebt is widened to Long for the query, and errors raised inside the IO switch end up in the
   * Result.
   */
  override suspend fun getPaymentItem(maxDebt: Int, currency: String) = runCatching {
    withContext(Dispatchers.IO) {
      store.selectDebts(maxDebt.toLong(), currency)
    }
  }

  override suspend fun deletePayment(uuid: UUID) = withContext(Dispatchers.IO) {
    store.deletePayment(uuid)
  }

  override suspend fun syncPayments() = withContext(Dispatchers.IO) {
    store.selectPaymentsToSync()
  }

  /**
   * The image is saved with payment_photos and the uuid, then the store's name for that file is
   * returned.
   */
  override suspend fun getPaymentPhotoUrl(uuid: String) = runCatching {
    fileapi.getFileName(fileapi.saveImageToFile("payment_photos", uuid))
  }

  override suspend fun setPaymentAmount(amount: Double, uuid: UUID) = withContext(Dispatchers.IO) {
    store.updatePaymentAmount(uuid, amount)
  }

  /**
   * Runs the MarkPaymentsSynced block on IO with this repository and the ids; errors are not
   * caught here.
   */
  override suspend fun markPaymentsSynced(ids: List<UUID>) =
    withContext(Dispatchers.IO, MarkPaymentsSynced(this, ids, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

  override suspend fun saveAllPayments(payment: List<PaymentEntity>) = withContext(Dispatchers.IO) {
    store.insertAndUpdatePayments(payment)
  }

  /** Saves the server's payments but for those changed here and not yet sent; the saved ones. */
  suspend fun savePulled(payment: List<PaymentEntity>) = withContext(Dispatchers.IO) { store.savePulled(payment) }
  
}
