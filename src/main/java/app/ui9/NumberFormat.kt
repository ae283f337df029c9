/*
 * Formats numbers with spaces between thousands, truncating rather than rounding the fraction; the
 * async form does the same work on the default dispatcher.
 */
package app.ui9

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Number.format(
    fractionDigits: Int = 3,
): String {
    return try {
        val formatting = DecimalFormat("#,###.####")
        val separator = DecimalFormatSymbols.getInstance()
        separator.groupingSeparator = ' '
        formatting.maximumFractionDigits = fractionDigits
        // DOWN truncates toward zero: 2.3456 with two digits gives 2.34, and -2.3456 gives -2.34.
        formatting.roundingMode = RoundingMode.DOWN
        formatting.decimalFormatSymbols = separator
        formatting.format(this)
    } catch (_: Exception) {
        ""
    }
}

suspend fun formatAsync(
    number: Number,
    fractionDigits: Int,
): String {
    return withContext(Dispatchers.Default) {
        number.format(fractionDigits = fractionDigits)
    }
}

