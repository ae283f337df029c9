package summary

import kotlinx.collections.immutable.ImmutableList
import product.list.ProductListItem

/**
 * The product list's rows with the totals its summary shows (product count, quantity, total
 * price, total cost), the totals as display text.
 */
data class ProductsWithSummary(
    val count: String,
    val quantity: String,
    val totalPrice: String,
    val totalCost: String,
    val products: ImmutableList<ProductListItem>,
)
