package app.ui9

import products.form.Product

/**
 * Products with zero or negative amount add nothing, and an empty list gives 0.0. For example,
 * amounts 2 and -1 at prices 5 and 7 give 10.0.
 */
fun List<Product>.totalCost(): Double {
    return this.fold(0.0) { acc, product ->
        val quantity = product.amount
        if (quantity > 0) acc + (quantity * product.price) else acc
    }
}

/** The order form's lines at their products' prices: amount times the product's price, summed (a line with no product adds 0). */
fun calculateSubtotal(items: List<checkout.ProductItem>): Double = items.sumOf { it.amountValue * (it.selectedProduct?.price ?: 0.0) }

/** The order form's lines at their own prices: amount times the line's price, summed; an empty list gives 0.0. */
fun calculateTotal(items: List<checkout.ProductItem>): Double = items.sumOf { it.amountValue * it.price }
