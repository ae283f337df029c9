package checkout

import app.orders.SessionRepository
import org.koin.core.context.GlobalContext

/**
 * Numbers a new order: the number after the highest one stored (the form starts at 1). An order
 * that is already stored keeps its own number, which reloadDebt loads.
 */
internal suspend fun CheckoutViewModel.loadNextNumber() {
  if (formatter.getById(orderId).getOrNull() != null) return
  val next = GlobalContext.get().get<SessionRepository>().countRecords() + 1
  while (true) {
    val c = state.value
    val n = OrderFormState.`copy$default`(c, false, false, false, next, next.toString(), null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -25, 15)
    if (state.compareAndSet(c, n)) break
  }
}
