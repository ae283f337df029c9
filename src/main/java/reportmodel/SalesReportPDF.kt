/*
 * Data for a sales PDF: order groups keyed by a date that may be null, each date mapping to its
 * list, plus totals for amount, price, revenue and discount.
 */
package reportmodel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.datetime.LocalDate;

data class SalesReportPDF (
	val salesReportPDFProducts: ImmutableMap<LocalDate?, ImmutableList<SalesReportPDFProducts>>,
	val totalAmountForPeriod: Double,
	val totalPriceForPeriod: Double,
	val totalRevenueForPeriod: Double,
	val totalDiscountAmountForPeriod: Double,
)
