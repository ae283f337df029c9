/*
 * Maps a form product to the product model used by order history.
 */
package app.util

import app.history.OrderHistoryProduct
import products.form.Product

fun Product.toDisplayModel() = OrderHistoryProduct(
    productId,
    model,
    amount,
    this.price,
    unit
)
