package actions

import app.sellers.update.Seller

/**
 * Action que executa somente se estado está ativo
 */
class ConditionalAction(
    private val state: Seller,
    private val action: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        // isActive is read on every call, so later state changes apply.
        if (state.isActive) {
            action()
        }
    }
}
