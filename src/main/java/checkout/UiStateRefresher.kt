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
    val n = c.copy(entryState = entry)
    if (state.compareAndSet(c, n)) break
  }
}
