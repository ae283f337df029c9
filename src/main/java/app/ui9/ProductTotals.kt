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
