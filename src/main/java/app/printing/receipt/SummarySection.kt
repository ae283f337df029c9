/*
 * Builds a product report as a PDF document and shares it. The document holds a centred title, an
 * optional made-with line and link, and the period line. Below them is a single three-column table
 * of model, amount and sold, ending in a bold totals row. Cells are appended one by one, so the
 * order of the addTextBlock calls decides which column each value falls in.
 */
package app.printing.receipt

import app.flow6.formatNumber
import app.pdf.ReportBuilder
import app.period.DatePeriod
import app.ui.formatLocalDate
import com.dalsadex.R
import com.lowagie.text.Document
import java.text.DateFormat
import java.util.Date
import reportmodel.ProductReportItem

class SummarySection(
    private val renderer: ReportContext,
    private val info: DatePeriod,
    private val rows: List<ProductReportItem>,
) {
    suspend fun write() {
        val context = renderer.context
        val title = buildString {
            append(context.getString(R.string.product_report_title))
            append(" ")
            append(DateFormat.getDateInstance().format(Date()))
        }
        val document = renderer.export(title) as Document

        // Alignment 1 centres the title in the PDF library's element constants.
        val mainTitle = ReportBuilder.createText(
            renderer,
            context.getString(R.string.product_report_title),
            "roboto_medium.ttf",
            28f, 0,
        ).apply {
            alignment = 1
            spacingAfter = 30f
        }
        document.add(mainTitle)

        // Same rule as the sales report: the made-with text and link appear only when
        // loadResource() yields false.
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
            R.string.from_date_to_date,
            info.startDate.formatLocalDate(),
            info.endDate.formatLocalDate()
        )
        document.add(
            ReportBuilder.createText(
                renderer,
                datesRange, null,
                14f, 2,
            ).apply {
                spacingAfter = 16f
            }
        )

        // Three equal relative widths give each column a third of the table width.
        val summaryTable = ReportBuilder.createTable(
            renderer,
            3, null,
            floatArrayOf(1f, 1f, 1f),
            listOf(
                R.string.product_model,
                R.string.product_report_amount,
                R.string.product_report_sold
            ).map(context::getString), 0, null, 0f, 0f, 1474
        )

        // Each row adds exactly three cells, matching the three columns. Adding more or fewer
        // would shift every later value into the wrong column.
        rows.forEach { row ->
            ReportBuilder.addTextBlock(renderer, summaryTable, row.model, null, 0f, 0, false, 0f, 126)
            ReportBuilder.addTextBlock(renderer, summaryTable, formatNumber(row.amount, 3), null, 0f, 0, false, 0f, 126)
            ReportBuilder.addTextBlock(renderer, summaryTable, formatNumber(row.sold, 3), null, 0f, 0, false, 0f, 126)
        }
        ReportBuilder.addTextBlock(
            renderer, summaryTable, context.getString(R.string.in_total), "roboto_medium.ttf", 0f, 0, false, 0f, 124
        )

        // An empty row list sums to zero, so the totals row still prints. For example, amounts 2.0
        // and 3.5 give 5.5.
        val amountSum = rows.sumOf { it.amount }
        ReportBuilder.addTextBlock(renderer, summaryTable, formatNumber(amountSum, 3), "roboto_medium.ttf", 0f, 0, false, 0f, 124)

        val soldSum = rows.sumOf { it.sold }
        ReportBuilder.addTextBlock(renderer, summaryTable, formatNumber(soldSum, 3), "roboto_medium.ttf", 0f, 0, false, 0f, 124)

        document.add(summaryTable)
        // The table is added only once it is complete, and sharing follows it.
        renderer.sharePdf(document)
    }
}
