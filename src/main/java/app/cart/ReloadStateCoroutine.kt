/*
 * Writes the entry from credentialResolver.resolveEntry into the cart state by compare-and-set,
 * resolving again on every retry until no concurrent change intervenes.
 */
package app.cart

internal suspend fun ReloadStateCoroutine(CartViewModel: CartViewModel) {
        while (true) {
            val current = CartViewModel.state.value
            val currency = CartViewModel.credentialResolver.resolveEntry()
            val updated = OrderPreviewState.copy(current, null, currency, null, false, false, false, null, null, false, null, null, false, null, 8189)
            if(CartViewModel.state.compareAndSet(current, updated)){
                break
            }
        }
}
