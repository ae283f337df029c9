/*
 * Binds one ProductItem to a two-argument callback and exposes it as a one-argument function that
 * casts the incoming value by actionId, then calls the callback with that value and the item.
 */
package app.ui.items

import checkout.ProductItem
import products.form.Product

class ItemValueLambda(
    val action: (Nothing, ProductItem) -> Unit,
    val item: ProductItem,
    val actionId: Int,
) : Function1<Any?, Unit> {
    // The callback's first parameter type depends on actionId.
    @Suppress("UNCHECKED_CAST")
    private val callback: (Any?, ProductItem) -> Unit
        get() = action as (Any?, ProductItem) -> Unit

    override fun invoke(value: Any?) {
        // Ids 1 and 3 expect a String, 2 expects a Product, and 0 or any other id expects a
        // Boolean. A value of the wrong type throws at its cast.
        when (actionId) {
            0 -> {
                invoke(value as Boolean)
            }
            1 -> {
                invoke(value as String)
            }
            2 -> {
                callback(value as Product, item)
            }
            3 -> {
                invoke(value as String)
            }
            else -> {
                invoke(value as Boolean)
            }
        }
    }

    /**
     * These typed overloads call the callback without a cast when the value's type is already
     * known.
     */
    fun invoke(value: Boolean) {
        callback(value, item)
    }

    fun invoke(value: String) {
        callback(value, item)
    }
}
