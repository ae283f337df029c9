package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.flow6.formatNumber
import app.measure.MeasureUnit
import app.ui9.text

/**
 * Formats the positive quantities per measure unit, e.g. "2 Kilograms, 1 Pieces".
 *
 * Entries are separated by ", " and a line break. When every quantity is zero or negative, "0"
 * pieces is returned.
 */
@Composable
fun formatSoldAmounts(kilograms: Double, meters: Double, liters: Double, pieces: Double): String {
    // The remembered map is rebuilt when any of the four amounts changes.
    val quantities = remember(pieces, kilograms, meters, liters) {
        // mapOf keeps insertion order, so entries always come out as pieces, kilograms, meters,
        // liters. Only strictly positive amounts are kept.
        mapOf(
            MeasureUnit.PIECES to pieces,
            MeasureUnit.KILOGRAMS to kilograms,
            MeasureUnit.METERS to meters,
            MeasureUnit.LITERS to liters,
        ).filterValues { it > 0.0 }
    }
    val labels = quantities.keys.associateWith { it.pluralLabel.text() }
    val piecesLabel = MeasureUnit.PIECES.pluralLabel.text()
    return remember(quantities, labels) {
        val builder = StringBuilder()
        quantities.entries.forEachIndexed { index, entry ->
            builder.append(formatNumber(entry.value, 3))
            builder.append(" ")
            builder.append(labels[entry.key])
            // The separator goes between entries only.
            if (index != quantities.size - 1) {
                builder.append(", ")
                builder.append("\n")
            }
        }
        // Every amount at or below zero gives "0 " and the pieces label, never an empty string.
        if (quantities.isEmpty()) {
            builder.append("0 ")
            builder.append(piecesLabel)
        }
        builder.toString()
    }
}
