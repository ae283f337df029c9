/*
 * Turns the product form's typed text into a Product. The stored amount is counted in single
 * units: whole packs are multiplied by the pack size, and the loose remainder is added on top.
 */
package app.ui9

import app.flow6.parseDouble
import app.flow6.parseOrZero
import app.measure.ProductFormState
import app.measure.ProductType
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import products.form.Product
import java.util.UUID

/**
 * Whole packs times units per pack, plus loose units: 3 packs of 12 plus 5 gives 41.0. The sum is
 * taken in BigDecimal and becomes a Double only at the end.
 */
fun toDoubleRatio(amount: BigDecimal, perStack: Long, remainder: BigDecimal): Double =
    (amount * BigDecimal.fromLong(perStack) + remainder).doubleValue(false)

fun ProductFormState.toProduct(id: UUID): Product {
    val modelName = model
    // A product in pieces counts its amount as typed: a pack size left from "in packs" multiplies nothing.
    val qty = if (productType == ProductType.PIECE) 1L else perStack.toLongOrNull() ?: 1L
    // The remainder counts only when a pack holds more than one unit. With a pack size of 1, a
    // leftover remainder text is ignored.
    val totalAmount = toDoubleRatio(
        BigDecimal.fromDouble(parseOrZero(amount)),
        qty,
        if (qty > 1L) BigDecimal.fromDouble(parseOrZero(remainder)) else BigDecimal.ZERO
    )

    return Product(
        id,
        modelName,
        totalAmount,
        if (productType == ProductType.PIECE) 1L else qty,
        parseOrZero(price),
        parseDouble(purchasePrice),
        photoUri,
        unit,
        barcode.ifEmpty { null },
        isDiscountProhibited,
    )
}
