package app.util

import androidx.compose.runtime.Composable
import app.flow6.formatNumber
import app.measure.MeasureUnit
import app.ui9.text

/** The amounts sold in a period, an "amount unit" part for each unit that sold any; "0" when none did. */
@Composable
fun formatSoldAmounts(pieces: Double, kilograms: Double, liters: Double, meters: Double): String =
    listOf(MeasureUnit.PIECES to pieces, MeasureUnit.KILOGRAMS to kilograms, MeasureUnit.LITERS to liters, MeasureUnit.METERS to meters)
        .filter { (_, amount) -> amount != 0.0 }
        .map { (unit, amount) -> formatNumber(amount, 3) + " " + unit.pluralLabel.text() }
        .joinToString(", ")
        .ifEmpty { "0" }
