package app.cart

internal suspend fun ReloadStateCoroutine(CartViewModel: CartViewModel) {
        while (true) {
            val current = CartViewModel.state.value
            val currency = CartViewModel.settings.resolveEntry()
            val updated = current.copy(currency = currency)
            // Retries when state changed between read and write; resolveEntry runs again each
            // retry.
            if(CartViewModel.state.compareAndSet(current, updated)){
                break
            }
        }
}
