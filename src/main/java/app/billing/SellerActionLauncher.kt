package app.billing

import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.sellers.OnSelectionEvent
import app.sellers.update.Seller
import kotlin.jvm.internal.Lambda

/**
 * Sends a long click or a click on [seller] to [emitCallback], picked by [selector].
 */
internal class SellerActionLauncher(
    private val emitCallback: (Any) -> Unit,
    private val seller: Seller,
    private val selector: Int
) : () -> Unit, Lambda<Unit>(0) {


    override fun invoke() {
        // Selector 0 sends a long click; every other value sends a plain click, both wrapped in
        // OnSelectionEvent with the seller's ID.
        when (selector) {
            0 -> emitCallback(OnSelectionEvent(OnItemLongClicked(seller.sellerId)))
            else -> emitCallback(OnSelectionEvent(OnItemClicked(seller.sellerId)))
        }
    }
}
