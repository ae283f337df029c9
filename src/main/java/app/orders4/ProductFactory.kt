/*
 * Builds Product values by passing its fourteen arguments, in the same order, straight to the
 * Product constructor. Because the class implements the matching function type, an instance can be
 * called like a lambda, as ProductRowMapper does when it turns a cursor row into a Product.
 */
package app.orders4

import app.measure.MeasureUnit
import kotlinx.datetime.Instant
import java.util.UUID

class ProductFactory(val multiplier: Int) :
    (UUID, String, Double, Long, Double, Double?, String?, MeasureUnit, String?, Boolean, Instant?, Instant?, Instant?, Instant?) -> Product {

    override fun invoke(product_id: UUID, model: String, amount: Double, perStack: Long, price: Double, purchasePrice: Double?, photo: String?,
                        unit: MeasureUnit, barcode: String?, isDiscountProhibited: Boolean, createdAt: Instant?, updatedAt: Instant?,
                        syncedAt: Instant?, deletedAt: Instant?): Product = Product(product_id, model, amount, perStack,
        price, purchasePrice, photo, unit, barcode, isDiscountProhibited, createdAt, updatedAt, syncedAt, deletedAt)

    companion object {
        @JvmField
        val PRODUCT_FACTORY_0 = ProductFactory(0)

        @JvmField
        val PRODUCT_FACTORY_1 = ProductFactory(1)

        @JvmField
        val PRODUCT_FACTORY_2 = ProductFactory(2)

        @JvmField
        val PRODUCT_FACTORY_3 = ProductFactory(3)

        @JvmField
        val PRODUCT_FACTORY_4 = ProductFactory(4)

        @JvmField
        val PRODUCT_FACTORY_5 = ProductFactory(5)

        @JvmField
        val PRODUCT_FACTORY_6 = ProductFactory(6)

        @JvmField
        val PRODUCT_FACTORY_7 = ProductFactory(7)
    }
}
