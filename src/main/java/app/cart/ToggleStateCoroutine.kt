/*
 * Writes settingsGateway.isGuestModeEnabled into the cart state by compare-and-set, rereading the
 * setting on every retry until no concurrent change intervenes.
 */
package app.cart

internal suspend fun ToggleStateCoroutine(CartViewModel: CartViewModel) {
        while (true) {
            val current = CartViewModel.state.value
            val enabled = CartViewModel.settingsGateway.isGuestModeEnabled()
            val updated = OrderPreviewState.copy(current, null, null, null, false, enabled, false, null, null, false, null, null, false, null, 8175)
            if(CartViewModel.state.compareAndSet(current, updated)){
                break
            }
        }
}
