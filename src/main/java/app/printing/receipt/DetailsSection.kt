package app.printing.receipt

import app.document.RgbColor
import app.pdf.ReportBuilder
import app.period.DatePeriod
import app.strings.formatResource
import app.table.ReportTable
import app.ui.currentInstant
import app.ui.formatInstantDate
import app.ui.formatLocalDate
import app.ui.formatNumber
import app.ui.resolveString
import app.ui.resolveText
import app.ui.resolveTextWithContext
import reportmodel.SalesReportPDF

/**
 * Builds the sales report as a PDF: heading, optional footer, period line, column headers, then a
 * block for each date of orders and their products, ending with totals for the whole period.
 */
class DetailsSection(
    val renderer: UiState,
    private val info: DatePeriod,
    private val summary: SalesReportPDF,
) {
    suspend fun write() {
        val context = renderer.context
        val title = buildString {
            append(context.resolveString(R.string.sales_report_title))
            append(" ")
            append(currentInstant().formatInstantDate())
        }
        val document = renderer.createDocument(title)

        val blue = RgbColor(69, 116, 160)
        val titleBg = RgbColor(198, 226, 255)
        val dateRowColor = RgbColor(74, 98, 185)
        val summaryPerDayColor = RgbColor(216, 216, 216)
        val summaryPerPeriodColor = RgbColor(112, 48, 160)

        val mainTitle = renderer.createStyledText(
            text = context.resolveString(R.string.reports_sales),
            fontName = "roboto_medium.ttf",
            size = 28F,
            color = blue,
        ).apply {
            // The apply block runs after the builder returns, so this assignment comes after the
            // size argument.
            fontSize = 24f
        }
        document.add(mainTitle)

        if (renderer.showFooter()) {
            val madeWith = ReportBuilder.createText(
                documentContext = renderer,
                text = context.resolveString(R.string.made_with)
            ).apply {
                alignment = 2
            }
            document.add(madeWith)
            renderer.addFooter(document)
        }

        val datesRange = formatResource(
            R.string.sales_report_period,
            info.startDate.formatLocalDate(),
            info.endDate.formatLocalDate()
        )
        document.add(
            ReportBuilder.createText(
                documentContext = renderer,
                text = context.resolveText(datesRange),
                size = 14f,
            ).apply {
                fontSize = 24f
            }
        )


        var t: ReportTable
        // Every table here holds a single row, passed as its header list, and is added at once, so
        // reassigning t never drops a table. The widths keep the stacked tables lined up: 8 + 12 =
        // 20 = 6 + 2 + 3 + 3 + 3 + 3.
        t = ReportBuilder.createTable(
            documentContext = renderer,
            cols = 2,
            floatArrayOf(8f, 12f),
            listOf(
                R.string.financeCustomer,
                R.string.in_total
            ),
            headerFlag = true,
            headerColor = blue,
            headerTextColor = RgbColor.WHITE,
            font = "roboto_medium.ttf"
        )
        document.add(t)

        t = ReportBuilder.createTable(
            documentContext = renderer,
            cols = 6,
            floatArrayOf(6F, 2F, 3F, 3F, 3F, 3F),
            headers = listOf(
                R.string.sales_report_product_service,
                R.string.sales_report_unit,
                R.string.product_form_quantity,
                R.string.sales_report_price,
                R.string.sales_report_revenue,
                R.string.sales_report_discount_amount,
            ),
            headerFlag = true,
            headerColor = blue,
            headerTextColor = RgbColor.WHITE,
            font = "roboto_medium.ttf"
        )
        document.add(t)
        // Each date gets a date header, then every order row followed by its product rows, then
        // that day's totals row.
        summary.salesReportPDFProducts.forEach { (date, products) ->
            t = ReportBuilder.createTable(
                documentContext = renderer,
                cols = 1,
                floatArrayOf(23F),
                listOf(
                    "${context.resolveString(R.string.date)} ${date?.formatLocalDate()}"
                ),
                headerFlag = true,
                headerColor = summaryPerDayColor,
                textAlign = 1,
                font = "roboto_medium.ttf"
            )
            document.add(t)

            products.forEach {
                // The 8F first column spans the 6F product and 2F unit columns below, so the four
                // 3F numeric columns sit under quantity, price, revenue and discount.
                t = ReportBuilder.createTable(
                    documentContext = renderer,
                    cols = 5,
                    floatArrayOf(8F, 3F, 3F, 3F, 3F),
                    listOf(
                        buildString {
                            // Without a customer name the cell shows only the order number in
                            // parentheses, e.g. "(12)".
                            it.customerName?.let { n -> append("$n ") }
                            append("(${it.orderNumber})")
                        },
                        it.totalAmount.formatNumber(3),
                        it.totalPrice.formatNumber(3),
                        it.totalRevenue.formatNumber(3),
                        it.totalDiscount.formatNumber(3),
                    ),
                    headerFlag = true,
                    headerColor = titleBg
                )
                document.add(t)
                for (p in it.products) {
                    t = ReportBuilder.createTable(
                        documentContext = renderer,
                        cols = 6,
                        floatArrayOf(6F, 2F, 3F, 3F, 3F, 3F),
                        listOf(
                            p.model,
                            p.unit.label.resolveTextWithContext(context),
                            p.amount.formatNumber(3),
                            p.price.formatNumber(3),
                            p.revenue.formatNumber(3),
                            p.discount.formatNumber(3),
                        ),
                        headerFlag = true,
                    )
                    document.add(t)
                }
            }
            // Day totals are summed from each order's own totals, not from the product lines, and
            // a day with no orders prints zeros.
            t = ReportBuilder.createTable(
                documentContext = renderer,
                cols = 5,
                floatArrayOf(8F, 3F, 3F, 3F, 3F),
                listOf(
                    context.resolveString(R.string.sales_report_total_per_day),
                    products.sumOf { it.totalAmount }.formatNumber(3),
                    products.sumOf { it.totalPrice }.formatNumber(3),
                    products.sumOf { it.totalRevenue }.formatNumber(3),
                    products.sumOf { it.totalDiscount }.formatNumber(3),
                ),
                headerFlag = true,
                headerColor = dateRowColor,
                headerTextColor = RgbColor.WHITE,
                font = "roboto_medium.ttf",
            )
            document.add(t)
        }

        // Period totals come straight from the summary fields rather than being summed from the
        // day rows above.
        t = ReportBuilder.createTable(
            documentContext = renderer,
            cols = 5,
            floatArrayOf(8F, 3F, 3F, 3F, 3F),
            listOf(
                context.resolveString(R.string.sales_report_total_for_the_period),
                summary.totalAmountForPeriod.formatNumber(3),
                summary.totalPriceForPeriod.formatNumber(3),
                summary.totalRevenueForPeriod.formatNumber(3),
                summary.totalDiscountAmountForPeriod.formatNumber(3),
            ),
            headerFlag = true,
            headerColor = summaryPerPeriodColor,
            headerTextColor = RgbColor.WHITE,
            font = "roboto_medium.ttf",
        )
        document.add(t)

        renderer.sharePdf(document)
    }
}
