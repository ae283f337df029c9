/*
 * Product report pairing the item rows with sold totals split into pieces, kilograms, liters and
 * meters.
 */
package reportmodel;

import kotlinx.collections.immutable.ImmutableList;

data class ProductsReport (
	val products: ImmutableList<ProductReportItem>,
	val soldPieces: Double,
	val soldKilograms: Double,
	val soldLiters: Double,
	val soldMeters: Double,
	val amountOfSoldProducts: Double,
)
