/*
 * Inserts each product through dao.insert, with a trimmed model and the photo reduced to its
 * getFileName. saveProductsInTransaction runs it inside one transaction with one shared now.
 */
package app.photos

import kotlinx.datetime.Instant
import products.form.Product

suspend fun ItemRepository.saveProductsAction(
    products: List<Product>,
    now: Instant,
) {
    for (product in products) {
        // Keep the product's own update time when it has one.
        val savedAt = product.updatedAt ?: now
        // createdAt is always now; only updatedAt keeps the product's own value when set.
        dao.insert(
            model = product.model.trim(),
            amount = product.amount,
            perStack = product.perStack,
            price = product.price,
            purchasePrice = product.purchasePrice,
            photo = product.photo?.let { database.getFileName(it) },
            unit = product.unit,
            barcode = product.barcode,
            isDiscountProhibited = product.isDiscountProhibited,
            createdAt = now,
            deletedAt = product.deletedAt,
            productId = product.productId,
            updatedAt = savedAt,
        )
    }
}
