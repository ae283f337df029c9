package app.menu

import app.account.MenuEvent
import app.account.ProductListViewModel

/**
 * Forwards menu events to the view model's onEvent.
 */
internal class MenuEventAdapter(
    private val receiver: ProductListViewModel
) : (MenuEvent) -> Unit {

    /**
     * Keeps only the view model reference; each event is passed through unchanged.
     */
    override fun invoke(event: MenuEvent) {
        receiver.onEvent(event)
    }
}
