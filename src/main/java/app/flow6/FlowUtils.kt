package app.flow6

/**
 * The number typed in an amount or price field, or null when it is none. Digits may be grouped
 * with spaces (as FormattedNumber writes them) and the decimal mark may be a comma.
 */
fun parseDouble(value: String): Double? =
    value.filterNot { it.isWhitespace() }.replace(',', '.').toDoubleOrNull()
