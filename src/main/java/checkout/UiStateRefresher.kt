package checkout

/**
 * Reloads the entry state from [paymentRepository]. If the state changed while loading,
 * the entry is loaded again for the new state.
 */
internal suspend fun CheckoutViewModel.refreshUiState() {
  while (true) {
    val c = state.value
    // Called inside the loop, so a lost compareAndSet fetches the entry again.
    val entry = paymentRepository.resolveEntry()
    val n = OrderFormState.`copy$default`(c, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, entry, false, false, false, null, null, false, false, false, -134217729, 15)
    if (state.compareAndSet(c, n)) break
  }
}
