/*
 * Adds up the product amounts per measure unit, keeping units in the order they first appear.
 * Units whose total is zero or less are dropped. Each remaining total is written with its unit's
 * invoice string, the entries are joined with ", ", and the first letter is capitalised. An empty
 * list gives "".
 */
package app.util

import android.content.Context
import app.flow6.formatNumber
import app.measure.MeasureUnit
import app.ui9.StringResources
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.format
import products.form.Product

/** The invoice's closing summary of the amounts of its lines, one entry per measure unit. */
fun buildUnitsSummary(context: Context, products: List<Product>): String {
    val map = LinkedHashMap<MeasureUnit, Double>()
    for (d in products) {
        val h1 = d.unit
        // Example: 2 pieces, 1.5 kg, then 3 pieces give pieces 5.0 and kilograms 1.5.
        map[h1] = map.getOrDefault(h1, 0.0) + d.amount
    }
    val list = ArrayList<String>()
    for ((key, value) in map) {
        val doubleValue = value
        if (doubleValue > 0.0) {
            // Ordinals 0 to 3 map to pieces, kilograms, liters and meters. A MeasureUnit with a
            // higher ordinal throws.
            val j8: StringResource = when (key.ordinal) {
                0 -> StringResources.invoiceTotalNumberOfPieces
                1 -> StringResources.invoiceTotalNumberOfKilograms
                2 -> StringResources.invoiceTotalNumberOfLiters
                3 -> StringResources.invoiceTotalNumberOfMeters
                else -> throw NoWhenBranchMatchedException()
            }
            val formattedQty = j8.format(formatNumber(doubleValue, 3)).toString(context)
            list.add(formattedQty)
        }
    }
    return list.joinToString(", ").replaceFirstChar { it.uppercase() }
}
