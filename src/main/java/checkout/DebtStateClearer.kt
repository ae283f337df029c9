package checkout

/**
 * Hides the resume state and then clears the stored data in [orderRepository].
 */
internal suspend fun CheckoutViewModel.clearDebtState() {
  while (true) {
    val c = state.value
    val n = c.copy(
      isReloaded = false,
    )
    if (state.compareAndSet(c, n)) break
  }
  // Runs only after isReloaded is false, so the resume state is hidden first.
  orderRepository.clearAll()
}
