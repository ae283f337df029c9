package app.ui.components

import app.measure.MeasureUnit

/**
 * The digits an amount of [unit] may take after its point: none for pieces (or no product yet),
 * three for kilograms, litres and metres (grams, millilitres, millimetres).
 */
fun fractionDigitsOf(unit: MeasureUnit?): Int = if (unit == null || unit == MeasureUnit.PIECES) 0 else 3
