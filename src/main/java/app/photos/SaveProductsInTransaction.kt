package app.photos

import app.flow.runOnIo
import app.ui.currentInstant
import products.form.Product

suspend fun ProductRepository.saveProductsInTransaction(products: List<Product>) {
    // Taken once outside the IO block so the whole batch shares one timestamp.
    val now = currentInstant()

    runOnIo(session) {
        saveProductsAction(products, now)
    }
}
