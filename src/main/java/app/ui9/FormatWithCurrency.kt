package app.ui9

import app.flow6.formatNumber

fun formatWithCurrency(value: Double?, twoDecimals: Boolean, unit: String?): String? {
    // A null value gives null. Otherwise the amount is formatted with 2 fraction digits, or 3 when
    // twoDecimals is false.
    return value?.let { "${formatNumber(it, if (twoDecimals) 2 else 3)} $unit" }
}
