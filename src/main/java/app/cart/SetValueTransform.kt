/*
 * Returns a copy of the product item with its price replaced by value2.
 */
package app.cart

import checkout.ProductItem

internal fun SetValueTransform(value: ProductItem, value2: Double): ProductItem {
                return value.copy(price = value2)
            }
