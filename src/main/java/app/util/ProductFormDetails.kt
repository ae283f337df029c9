package app.util

import app.flow6.formatNumber
import app.measure.ProductFormState
import app.measure.ProductType
import app.measure.copy
import java.math.BigDecimal
import java.math.BigDecimal as Decimal
import java.math.MathContext
import products.form.Product

// The stored product as the product form shows it; its
// decimal helpers (`decimal.Decimal`, `common.divide`, `common.formatDecimal`) read as
// java.math.BigDecimal's own operations.

fun Product.withItemDetails(initialState: ProductFormState): ProductFormState {
    val amountValue = amount
    val perStackValue = perStack
    // Example: amount 7.5 with perStack 2 gives remainder 1.5, fullPacks 6 and amount text "3".
    // With perStack 1 the remainder is zero and the whole amount counts as packs.
    val remainder = amountValue.remainderOf(perStackValue)
    // Amount that fills whole packs, without the remainder
    val fullPacks = BigDecimal(amountValue.toString()).subtract(remainder)
    // Plain numbers, without formatNumber's groups: a count of pieces must read as a whole number.
    // Packs of 0 divide by nothing, as computeRemainder does: the amount shows as it is stored.
    val packsText = fullPacks.divide(BigDecimal.valueOf(if (perStackValue == 0L) 1L else perStackValue), MathContext.DECIMAL64).stripTrailingZeros().toPlainString()
    val remainderText = remainder.stripTrailingZeros().toPlainString()
    val perStackText = perStackValue.toString()
    val priceText = formatNumber(price)
    // The initial price is seeded from the same price as the editable one, so both start out
    // equal.
    val initialPriceText = formatNumber(price)
    val purchasePriceText = purchasePrice?.let { formatNumber(it) } ?: ""

    // Only a pack size of exactly 1 counts as PIECE. Every other value, including 0, is treated as
    // IN_PACKS.
    return initialState.copy(
        productType = if (perStackValue == 1L) ProductType.PIECE else ProductType.IN_PACKS,
        model = model,
        amount = packsText,
        remainder = remainderText,
        perStack = perStackText,
        price = priceText,
        purchasePrice = purchasePriceText,
        oldPrice = initialPriceText,
        photoUri = photo,
        barcode = barcode ?: "",
        unit = unit,
        isDiscountProhibited = isDiscountProhibited
    )
}

/**
 * Part of the amount that doesn't fill a whole pack; zero unless packs hold more than one item.
 */
fun Double.remainderOf(value: Long): Decimal {
    // The remainder is kept only when a pack holds more than one item. For value 1, 0 or a
    // negative number, the result is always Decimal.ZERO, even though the string is still
    // computed.
    val remainder = computeRemainder(value).toBigDecimal().takeIf { value > 1L }
    return remainder ?: Decimal.ZERO
}

/**
 * Turns the decimal text of the double into a BigDecimal, so 2.3 stays exactly 2.3 instead of its
 * binary expansion. Example: 7.5 with value 2 gives "1.5". A zero divisor returns "0" early
 * because BigDecimal.remainder throws on zero. Anything else that fails, such as the text of NaN
 * or Infinity, also yields "0".
 */
fun Double.computeRemainder(value: Long): String {
    if (value == 0L) {
        return "0"
    }
    val dividend = BigDecimal(toString())
    val divisor = BigDecimal.valueOf(value)
    return try {
        dividend.remainder(divisor).toString()
    } catch (_: Exception) {
        "0"
    }
}
