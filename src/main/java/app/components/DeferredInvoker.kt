/*
 * Binds a Product to a callback so it can be called later with no arguments. Kind 0 passes the
 * product itself, and any other kind wraps it in ProductClicked.
 */
package app.components

import app.conversation.ProductClicked
import products.form.Product

class DeferredInvoker(
    val callback: Function1<Any, Unit>,
    val value: Product,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> callback(value)
            else -> callback(ProductClicked(value))
        }
    }
}
