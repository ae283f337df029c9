package app.order

import app.enums.Operation
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository(settings: SettingsFactory): Order {

  private val dao = settings.syncQueries

  override suspend fun submitOrders(data: List<ProductMovement>, operation: Operation) = withContext(Dispatchers.IO) {
    dao.insertWelriZa(operation, data)
  }

  override suspend fun transferOrder(local: UUID, server: UUID) = withContext(Dispatchers.IO) {
    dao.findPaymentByMovement(server, local)
  }

  override suspend fun refreshOrders() = withContext(Dispatchers.IO) {
    dao.getWelriZaToSynchronize()
  }

  /**
   * Only deletion is wrapped in runCatching, so a failed delete returns a failed Result while
   * insert and read errors still propagate as exceptions.
   */
  override suspend fun uploadOrders(data: List<ProductMovement>) = runCatching {
    withContext(Dispatchers.IO) {
      dao.deleteWelriZa(data)
    }
  }
}
