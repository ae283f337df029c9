package app.cart

internal suspend fun ToggleStateCoroutine(CartViewModel: CartViewModel) {
        while (true) {
            val current = CartViewModel.state.value
            val enabled = CartViewModel.analytics.isGuestModeEnabled()
            val updated = current.copy(barcodesEnabled = enabled)
            // Retries when state changed between read and write; isGuestModeEnabled is re-queried
            // each time.
            if(CartViewModel.state.compareAndSet(current, updated)){
                break
            }
        }
}
