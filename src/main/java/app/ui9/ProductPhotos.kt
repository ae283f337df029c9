package app.ui9

import app.flow6.ImageFileStore
import app.orders4.Product
import products.form.Product as FormProduct

/**
 * A stored product row as the screens take it: the photo, kept as a file name, becomes its path
 * under the app's product_photos folder.
 */
suspend fun Product.uploadProductPhotoDetail(store: ImageFileStore): FormProduct = FormProduct(
    productId, model, amount, perStack, price, purchasePrice,
    photo?.let { store.saveFileAsync("product_photos", it) },
    unit, barcode, isDiscountProhibited, createdAt, updatedAt, deletedAt, syncedAt,
)
