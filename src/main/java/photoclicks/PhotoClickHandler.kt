package photoclicks

import app.cart.CartEvent
import app.cart.ProductPhotoClicked

/** A tap on a line's photo in the order table: sends the photo's address to [onEvent] (kind 3). */
class PhotoClickHandler(
    @JvmField val kind: Int,
    @JvmField val photo: String,
    @JvmField val onEvent: (CartEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(ProductPhotoClicked(photo))
    }
}
