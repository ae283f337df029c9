package app.printing.receipt

import app.pdf.ReportBuilder
import app.period.DatePeriod
import app.strings.formatResource
import app.ui.currentInstant
import app.ui.formatInstantDate
import app.ui.formatLocalDate
import app.ui.formatNumber
import app.ui.resolveString
import app.ui.resolveText
import reportmodel.ProductReportItem

/**
 * Builds the product report (title, optional footer, date range, then a three-column table of
 * per-model amount and sold figures with a totals row) and shares it as a PDF.
 */
class SummarySection(
    private val renderer: ReportContext,
    private val info: DatePeriod,
    private val rows: List<ProductReportItem>,
) {
    suspend fun write() {
        val context = renderer.context
        val title = buildString {
            append(context.resolveString(R.string.product_report_title))
            append(" ")
            append(currentInstant().formatInstantDate())
        }
        val document = renderer.createDocument(title)

        val mainTitle = ReportBuilder.createText(
            documentContext = renderer,
            text = context.resolveString(R.string.product_report_title),
            font = "roboto_medium.ttf",
            size = 28f,
        ).apply {
            alignment = 1
            fontSize = 30f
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
            R.string.from_date_to_date,
            info.startDate.formatLocalDate(),
            info.endDate.formatLocalDate()
        )
        document.add(
            ReportBuilder.createText(
                documentContext = renderer,
                text = context.resolveText(datesRange),
                size = 14f,
            ).apply {
                fontSize = 16f
            }
        )

        val summaryTable = ReportBuilder.createTable(
            documentContext = renderer,
            cols = 3,
            widths = floatArrayOf(1f, 1f, 1f),
            headers = listOf(
                R.string.product_model,
                R.string.product_report_amount,
                R.string.product_report_sold
            )
        )

        // Each row adds exactly three cells, filling one line of the three-column table; adding
        // more or fewer would shift every later cell into the wrong column.
        rows.forEach { row ->
            ReportBuilder.addTextBlock(renderer, summaryTable, row.model)
            ReportBuilder.addTextBlock(renderer, summaryTable, row.amount.formatNumber(3))
            ReportBuilder.addTextBlock(renderer, summaryTable, row.sold.formatNumber(3))
        }
        // This label and the two sums below make up the final three-cell totals row.
        ReportBuilder.addTextBlock(
            renderer, summaryTable, context.resolveString(R.string.in_total), font = "roboto_medium.ttf"
        )

        // An empty list sums to zero, so the totals row is still printed.
        val amountSum = rows.sumOf { it.amount }
        ReportBuilder.addTextBlock(renderer, summaryTable, amountSum.formatNumber(3), font = "roboto_medium.ttf")

        val soldSum = rows.sumOf { it.sold }
        ReportBuilder.addTextBlock(renderer, summaryTable, soldSum.formatNumber(3), font = "roboto_medium.ttf")

        document.add(summaryTable)
        // Called last, after every element has been added to the document.
        renderer.sharePdf(document)
    }
}
