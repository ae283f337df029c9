/*
 * Passes product movement queries from the settings factory through the Order interface, each on
 * the IO dispatcher.
 */
package app.order

import app.enums.Operation
import app.enums.ProductMovementDto
import app.settings.SettingsFactory
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository(settings: SettingsFactory): Order {

  val dao = settings.productMovementQueries

  override suspend fun submitOrders(data: List<UUID>, operation: Operation) = withContext(Dispatchers.IO) {
    dao.insertWelriZa(operation, data)
  }

  override suspend fun transferOrder(local: UUID, server: UUID) = withContext(Dispatchers.IO) {
    // The query receives the ids reversed: server first, then local.
    dao.findPaymentByMovement(server, local)
  }

  override suspend fun refreshOrders() = withContext(Dispatchers.IO) {
    dao.getWelriZaToSynchronize()
  }

  /**
   * Only this method catches errors, so a failed delete returns a failed Result instead of
   * throwing.
   */
  override suspend fun uploadOrders(data: List<ProductMovementDto>) = runCatching {
    withContext(Dispatchers.IO) {
      dao.deleteWelriZa(data)
    }
  }
}
