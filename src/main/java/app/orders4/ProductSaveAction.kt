package app.orders4

import app.measure.MeasureUnit
import kotlinx.datetime.Instant
import java.util.UUID

class ProductSaveAction(private val database: ProductQueries,
                                private val model: String,
                                private val amount: Double,
                                private val perStack: Long,
                                private val price: Double,
                                private val purchasePrice: Double?,
                                private val photo: String?,
                                private val unit: MeasureUnit,
                                private val barcode: String?,
                                private val discountProhibited: Boolean,
                                private val updatedAt: Instant?,
                                private val deletedAt: Instant?,
                                private val productId: UUID,
                                private val createdAt: Instant?
): (d6.i_2) -> Unit {
    override fun invoke(transaction: d6.i_2) {
        (database.driver as app.database.migration.QueryDatabase).query(-1819083104, """UPDATE productEntity
    SET model = ?,
    amount = ?,
    per_stack = ?,
    price = ?,
    purchase_price = ?,
    photo = ?,
    unit = ?,
    barcode = ?,
    is_discount_prohibited = ?,
    updated_at = ?,
    deleted_at = ?
    WHERE product_id = ?""", UpdateBinder(model, amount,
            perStack, price, purchasePrice, photo, database, unit, barcode, discountProhibited,
            updatedAt, deletedAt, productId))
        (database.driver as app.database.migration.QueryDatabase).query(-1819083103,
            """INSERT OR IGNORE INTO productEntity(
        product_id,
        model,
        amount,
        per_stack,
        price,
        purchase_price,
        photo,
        unit,
        barcode,
        is_discount_prohibited,
        created_at,
        updated_at,
        deleted_at
    )
    VALUES(
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?
    )""") {
            // Indexes 0 to 12 follow the INSERT column list, where product_id comes first rather
            // than last as in the UPDATE.
            a(0, database.productAdapter.primaryStatement.m(productId))
            a(1, model)
            e(2, amount)
            b(3, perStack)
            e(4, price)
            e(5, purchasePrice)
            a(6, photo)
            a(7, database.productAdapter.statement.m(unit))
            a(8, barcode)
            g(9, discountProhibited)
            // Null timestamps bind as null; only non-null ones pass through the adapters.
            a(10, createdAt?.let(database.productAdapter.firstFallback::m))
            a(11, updatedAt?.let(database.productAdapter.secondFallback::m))
            a(12, deletedAt?.let(database.productAdapter.selectPrimary()::m))
        }
    }
}
