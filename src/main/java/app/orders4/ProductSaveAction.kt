/*
 * Saves one product row inside a SQLDelight transaction by running an UPDATE keyed on product_id
 * and then an INSERT OR IGNORE with the same values. If the row exists, the update changes it and
 * the insert is skipped on conflict. If the row is missing, the update touches nothing and the
 * insert creates it. The object holds every column value, and invoking it with the transaction
 * performs both statements.
 */
package app.orders4

import app.measure.MeasureUnit
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Implements a function taking TransactionWithoutReturn, so an instance can be invoked with the
 * transaction that it runs in.
 */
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
): (app.cash.sqldelight.TransactionWithoutReturn) -> Unit {
    /**
     * created_at is written only by the insert, so an existing product keeps its stored creation
     * time.
     */
    override fun invoke(transaction: app.cash.sqldelight.TransactionWithoutReturn) {
        (database.sqlDriver as app.database.migration.QueryDatabase).query(-1819083104, """UPDATE productEntity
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
        (database.sqlDriver as app.cash.sqldelight.db.SqlDriver).execute(-1819083103,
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
    )""", 13) {
            // The indices run from 0 to 12, matching the 13 columns and placeholders of the
            // INSERT. The id, the unit and the timestamps are encoded to strings through
            // productAdapter.
            bindString(0, database.productAdapter.primaryStatement.encode(productId) as String)
            bindString(1, model)
            bindDouble(2, amount)
            bindLong(3, perStack)
            bindDouble(4, price)
            bindDouble(5, purchasePrice)
            bindString(6, photo)
            bindString(7, database.productAdapter.statement.encode(unit) as String)
            bindString(8, barcode)
            bindBoolean(9, discountProhibited)
            // A null timestamp skips the encoder and binds SQL NULL, so an insert with createdAt
            // null stores no creation time.
            bindString(10, createdAt?.let { database.productAdapter.firstFallback.encode(it) as String })
            bindString(11, updatedAt?.let { database.productAdapter.secondFallback.encode(it) as String })
            bindString(12, deletedAt?.let { database.productAdapter.selectPrimary().encode(it) as String })
        }
    }
}
