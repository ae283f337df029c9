package app.ui9

import app.flow6.ImageFileStore
import app.flow6.orZero
import app.orders4.Product
import app.orders4.ProductForPeriod
import products.form.Product as FormProduct
import product.list.ProductListItem
import reportmodel.ProductReportItem

/**
 * A stored product row as the screens take it: the photo, kept as a file name, becomes its path
 * under the app's product_photos folder.
 */
suspend fun Product.uploadProductPhotoDetail(store: ImageFileStore): FormProduct = FormProduct(
    productId, model, amount, perStack, price, purchasePrice,
    photo?.let { store.saveFileAsync("product_photos", it) },
    unit, barcode, isDiscountProhibited, createdAt, updatedAt, deletedAt, syncedAt,
)

/**
 * A product of the products report, its photo as its path under the app's product_photos folder; a
 * product that sold nothing shows 0.0 sold.
 */
suspend fun createProductWithPhoto(
    input: ProductForPeriod,
    storage: ImageFileStore,
): ProductReportItem {
    // Stock is parsed before the upload starts.
    val id = input.product_id
    val stock = input.sold_amount.orZero()
    // The upload happens only when a photo path is set. Without one, the product carries a null
    // photo result.
    val uploaded = input.photo?.let { storage.saveFileAsync("product_photos", it) }
    // The arguments are positional, so their order must match the ProductReportItem constructor.
    return ProductReportItem(
        id,
        input.model,
        input.price,
        input.amount,
        stock,
        uploaded,
        input.unit,
    )
}

/** A stored product row as a row of the products list, its photo as above. */
suspend fun Product.uploadProductPhoto(store: ImageFileStore): ProductListItem = ProductListItem(
    productId, model, amount, perStack, purchasePrice, price,
    photo?.let { store.saveFileAsync("product_photos", it) },
    barcode, unit, isDiscountProhibited,
)
