/*
 * Builds order-line and product models from joined order-product rows. Each row's photo is copied
 * into the image store's "product_photos" folder, and the path the store returns is kept.
 * convertProducts maps a whole list to order lines paired with their products. toProductAsync
 * turns one row into a product that carries the order line's amount and price instead of the
 * product's own.
 */
package app.ui9

import app.flow6.ImageFileStore
import app.orders4.OrderProductView
import app.order2.OrderProduct
import products.form.Product

/**
 * Each row becomes one entry, with the order line as its key, so rows that give equal keys keep
 * only the last row's product. A null purchase price becomes 0.0 in the key but stays null in the
 * product. Photos are saved one row after another.
 */
suspend fun List<OrderProductView>.convertProducts(imageRepo: ImageFileStore): Map<OrderProduct, Product> {
    return associateBy(
        keySelector = { orderProduct ->
            val pPrice = orderProduct.purchase_price ?: 0.0

            OrderProduct(
                orderProduct.orderProductAmount,
                orderProduct.orderProductPrice,
                pPrice,
                orderProduct.product_id,
                orderProduct.order_id
            )
        },
        valueTransform = { orderProduct ->
            val photoPath = orderProduct.photo?.let { imageRepo.saveFileAsync("product_photos", it) }

            Product(
                orderProduct.product_id,
                orderProduct.model,
                orderProduct.productAmount,
                orderProduct.per_stack,
                orderProduct.productPrice,
                orderProduct.purchase_price,
                photoPath,
                orderProduct.unit,
                orderProduct.barcode,
                orderProduct.is_discount_prohibited,
                orderProduct.created_at,
                orderProduct.updated_at,
                orderProduct.deleted_at,
                orderProduct.synced_at
            )
        }
    )
}

suspend fun OrderProductView.toProductAsync(imageRepo: ImageFileStore): Product {
    val photoPath = this.photo?.let { imageRepo.saveFileAsync("product_photos", it) }
    return Product(
        this.product_id,
        this.model,
        this.orderProductAmount,
        this.per_stack,
        this.orderProductPrice,
        this.purchase_price,
        photoPath,
        this.unit,
        this.barcode,
        this.is_discount_prohibited,
        this.created_at,
        this.updated_at,
        this.deleted_at,
        this.synced_at
    )
}
