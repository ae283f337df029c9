package si

import app.measure.MeasureUnit
import java.util.UUID

/**
 * A product of a category as its form lists it: the product's id with its texts as shown (amount
 * with 3 decimals, whole packs and remainder where packs hold more than one, price with the
 * currency), photo, unit, barcode, whether the amount is negative and whether discounts are off.
 */
class MessageItem(
    val id: UUID,
    val model: String = "",
    val amount: String = "",
    val packs: String? = null,
    val remainder: String? = null,
    val price: String = "",
    val photo: String? = null,
    val unit: MeasureUnit? = null,
    val barcode: String? = null,
    val isNegative: Boolean = false,
    val isDiscountProhibited: Boolean = false,
)
