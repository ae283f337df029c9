package checkout

/**
 * Hides the resume state and then clears the stored data in [orderRepository].
 */
internal suspend fun CheckoutViewModel.clearDebtState() {
  while (true) {
    val c = state.value
    val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -268435457, 15)
    if (state.compareAndSet(c, n)) break
  }
  // Runs only after isReloaded is false, so the resume state is hidden first.
  formatter.flushQueue()
}
