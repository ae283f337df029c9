package app.cart

import app.util.ListUtils

internal suspend fun FetchStateCoroutine(CartViewModel: CartViewModel, value: String) {
        val result = CartViewModel.repository.updateStatus(
            value,
            CartViewModel.uiState.value.barcodesEnabled,
            null
        )
        // On failure state is left untouched.
        result.onSuccess { tips ->
            while (true) {
                // State is re-read on every retry, so the selection check uses the latest item.
                val current = CartViewModel.state.value
                // Hints are shown only when there are tips and nothing is selected yet
                val productItem = current.productItem.copy(
                    showProductHints = tips.isNotEmpty() && current.productItem.selection == null
                )
                val updated = current.copy(
                    productsTips = ListUtils.fromIterable(tips),
                    productItem = productItem
                )
                // A lost race rebuilds both fields from fresh state instead of overwriting another
                // update.
                if (CartViewModel.state.compareAndSet(current, updated)) {
                    break
                }
            }
        }
}
