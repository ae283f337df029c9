package reportmodel;

import grouping.ProductGroup;

/**
 * Period totals are stored as given beside the grouped products, not recomputed from them.
 */
data class SalesReportPDF (
	val salesReportPDFProducts: ProductGroup,
	val totalAmountForPeriod: Double,
	val totalPriceForPeriod: Double,
	val totalRevenueForPeriod: Double,
	val totalDiscountAmountForPeriod: Double,
)
