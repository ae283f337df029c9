/*
 * Builds a sales report as a PDF document and passes it to renderer.sharePdf at the end. The
 * heading is followed by an optional made-with line and link, then the period line and two
 * column-header tables. Then, for each date, it writes a date row, one summary row per order
 * followed by that order's product rows, and a daily total row. It ends with a period total row.
 * Every row is its own single-row table added straight to the document, and all table layouts use
 * relative widths that sum to 20, so the columns line up down the page.
 */
package app.printing.receipt

import app.flow6.StringRes
import app.flow6.formatNumber
import app.pdf.ReportBuilder
import app.period.DatePeriod
import app.ui.formatLocalDate
import com.dalsadex.R
import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfPTable as ReportTable
import dev.icerock.moko.resources.desc.desc
import java.awt.Color as RgbColor
import java.text.DateFormat
import java.util.Date
import reportmodel.SalesReportPDF

/**
 * Holds the renderer, the reporting period and the sales model. write() reads all three to fill
 * the document it gets from renderer.export.
 */
class DetailsSection(
    val renderer: ReportContext,
    private val info: DatePeriod,
    private val summary: SalesReportPDF,
) {
    suspend fun write() {
        val context = renderer.context
        // today's date comes from DateFormat.getDateInstance(), which uses the default locale and
        // default style, so the title text depends on both the device locale and the day the
        // report is made.
        val title = buildString {
            append(context.getString(R.string.sales_report_title))
            append(" ")
            append(DateFormat.getDateInstance().format(Date()))
        }
        // The cast throws ClassCastException if export returns anything other than a Document.
        val document = renderer.export(title) as Document

        // blue fills the heading and the column headers. summaryPerDayColor fills the date rows,
        // titleBg the order rows, dateRowColor the daily totals and summaryPerPeriodColor the
        // final period total.
        val blue = RgbColor(69, 116, 160)
        val titleBg = RgbColor(198, 226, 255)
        val dateRowColor = RgbColor(74, 98, 185)
        val summaryPerDayColor = RgbColor(216, 216, 216)
        val summaryPerPeriodColor = RgbColor(112, 48, 160)

        val mainTitle = renderer.createStyledText(
            context.getString(R.string.reports_sales),
            "roboto_medium.ttf",
            28F,
            blue,
        ).apply {
            spacingAfter = 24f
        }
        document.add(mainTitle)

        // Only when loadResource() yields false are the made-with text and the link inserted,
        // right after the heading.
        if (!(renderer.loadResource() as Boolean)) {
            val madeWith = ReportBuilder.createText(
                renderer,
                context.getString(R.string.made_with), null, 0f, 6
            ).apply {
                alignment = 2
            }
            document.add(madeWith)
            renderer.addLink(document)
        }

        val datesRange = context.getString(
            R.string.sales_report_period,
            info.startDate.formatLocalDate(),
            info.endDate.formatLocalDate()
        )
        document.add(
            ReportBuilder.createText(
                renderer,
                datesRange, null,
                14f, 2,
            ).apply {
                spacingAfter = 24f
            }
        )


        // One variable is reused for every row table. Each new table is added to the document
        // before t is reassigned, so moving an add after the next assignment would drop a row.
        var t: ReportTable
        // Widths 8 and 12 total 20, like 6+2+3+3+3+3 in the next header. The first cell spans
        // product and unit (6+2), and the second spans the four numeric columns (3×4=12).
        t = ReportBuilder.createHeaderTable(
            renderer,
            2,
            floatArrayOf(8f, 12f),
            listOf(
                R.string.financeCustomer,
                R.string.in_total
            ).map(context::getString),
            blue, RgbColor.WHITE, 0, "roboto_medium.ttf", true, 0x2a0,
        )
        document.add(t)

        t = ReportBuilder.createHeaderTable(
            renderer,
            6,
            floatArrayOf(6F, 2F, 3F, 3F, 3F, 3F),
            listOf(
                R.string.sales_report_product_service,
                R.string.sales_report_unit,
                R.string.product_form_quantity,
                R.string.sales_report_price,
                R.string.sales_report_revenue,
                R.string.sales_report_discount_amount,
            ).map(context::getString),
            blue, RgbColor.WHITE, 0, "roboto_medium.ttf", true, 0x2a0,
        )
        document.add(t)
        summary.salesReportPDFProducts.forEach { (date, products) ->
            t = ReportBuilder.createHeaderTable(
                renderer,
                1,
                floatArrayOf(23F),
                listOf(
                    "${context.getString(R.string.date)} ${date?.formatLocalDate()}"
                ),
                summaryPerDayColor, null, 1, "roboto_medium.ttf", true, 0x290,
            )
            document.add(t)

            products.forEach {
                // Order row: its first column of 8 covers the product and unit columns below, and
                // its four 3-wide numbers sit under quantity, price, revenue and discount.
                t = ReportBuilder.createHeaderTable(
                    renderer,
                    5,
                    floatArrayOf(8F, 3F, 3F, 3F, 3F),
                    listOf(
                        buildString {
                            // With a name "X" and order number 17 this yields "X (17)". With no
                            // name it is just "(17)".
                            it.customerName?.let { n -> append("$n ") }
                            append("(${it.orderNumber})")
                        },
                        formatNumber(it.totalAmount, 3),
                        formatNumber(it.totalPrice, 3),
                        formatNumber(it.totalRevenue, 3),
                        formatNumber(it.totalDiscount, 3),
                    ),
                    titleBg, null, 0, null, true, 0x2f0,
                )
                document.add(t)
                for (p in it.products) {
                    t = ReportBuilder.createHeaderTable(
                        renderer,
                        6,
                        floatArrayOf(6F, 2F, 3F, 3F, 3F, 3F),
                        listOf(
                            p.model,
                            (p.unit.pluralLabel as StringRes).res.desc().toString(context),
                            formatNumber(p.amount, 3),
                            formatNumber(p.price, 3),
                            formatNumber(p.revenue, 3),
                            formatNumber(p.discount, 3),
                        ),
                        null, null, 0, null, true, 0x2f8,
                    )
                    document.add(t)
                }
            }
            // Daily totals are summed here from the order totals of that date. For example, orders
            // with totalRevenue 10.5 and 4.5 give 15.0. A date with no orders gives zeros.
            t = ReportBuilder.createHeaderTable(
                renderer,
                5,
                floatArrayOf(8F, 3F, 3F, 3F, 3F),
                listOf(
                    context.getString(R.string.sales_report_total_per_day),
                    formatNumber(products.sumOf { it.totalAmount }, 3),
                    formatNumber(products.sumOf { it.totalPrice }, 3),
                    formatNumber(products.sumOf { it.totalRevenue }, 3),
                    formatNumber(products.sumOf { it.totalDiscount }, 3),
                ),
                dateRowColor, RgbColor.WHITE, 0, "roboto_medium.ttf", true, 0x2a0,
            )
            document.add(t)
        }

        // Period totals are read from the summary fields as given, not re-added from the daily
        // rows above.
        t = ReportBuilder.createHeaderTable(
            renderer,
            5,
            floatArrayOf(8F, 3F, 3F, 3F, 3F),
            listOf(
                context.getString(R.string.sales_report_total_for_the_period),
                formatNumber(summary.totalAmountForPeriod, 3),
                formatNumber(summary.totalPriceForPeriod, 3),
                formatNumber(summary.totalRevenueForPeriod, 3),
                formatNumber(summary.totalDiscountAmountForPeriod, 3),
            ),
            summaryPerPeriodColor, RgbColor.WHITE, 0, "roboto_medium.ttf", true, 0x2a0,
        )
        document.add(t)

        // Sharing comes last, after every row has been added to the document.
        renderer.sharePdf(document)
    }
}
