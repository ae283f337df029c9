/*
 * Maps an app.orders4 OrderProduct to an app.order2 one, turning a missing purchase price into
 * 0.0.
 */
package app.util

import app.order2.OrderProduct

fun app.orders4.OrderProduct.toLocation(): OrderProduct = OrderProduct(
    amount,
    price,
    purchasePrice ?: 0.0,
    productId,
    orderId
)
