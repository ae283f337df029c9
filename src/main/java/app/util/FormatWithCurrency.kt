/*
 * Formats a nullable number via formatNumber, passing 2 or 3, then appends the unit.
 */
package app.util

import app.flow6.formatNumber

fun Double?.formatWithCurrency(twoDecimals: Boolean, unit: String?): String? {
    // A null receiver yields null; a null unit appends nothing, otherwise a space precedes it.
    return this?.let { formatNumber(it, if (twoDecimals) 2 else 3) + (unit?.let { u -> " $u" } ?: "") }
}
