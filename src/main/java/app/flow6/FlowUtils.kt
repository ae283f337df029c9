package app.flow6

import app.ui9.format

/**
 * The number typed in an amount or price field, or null when it is none. Digits may be grouped
 * with spaces (as formatNumber writes them) and the decimal mark may be a comma.
 */
fun parseDouble(value: String): Double? = plainNumberText(value).toDoubleOrNull()

/** A typed or formatted number's text with its group spaces dropped and a decimal comma made a point. */
fun plainNumberText(value: String): String = value.filterNot { it.isWhitespace() }.replace(',', '.')

/** The number of a form field, 0.0 when the field holds none. */
fun parseOrZero(value: String): Double = parseDouble(value) ?: 0.0

/** A total or amount that the database may leave null counts as 0.0. */
fun Double?.orZero(): Double = this ?: 0.0

/**
 * The text that a form field shows for a number: groups split by spaces, at most fractionDigits
 * decimals cut toward zero, trailing zeros dropped (Number.format of app.ui9).
 */
@JvmOverloads
fun formatNumber(value: Double, fractionDigits: Int = 4): String = value.format(fractionDigits)
