/*
 * Builds a PDF report of one customer's orders over a date period and shares it. The document is
 * titled with the report name plus today's date. It then gets a heading, the optional made-with
 * line and link, the period, the customer name, city and first phone, and a four-column table. The
 * table holds one row per order and a closing total row. Blocks go into the document in call
 * order, and sharePdf runs last.
 */
package app.printing.receipt

import app.order2.Order
import app.pdf.ReportBuilder.addSpacer
import app.pdf.ReportBuilder.addText
import app.pdf.ReportBuilder.addTextBlock
import app.pdf.ReportBuilder.createTable
import app.pdf.ReportBuilder.createText
import app.period.DatePeriod
import app.ui.formatLocalDate
import app.ui9.StringResources
import app.flow6.formatNumber
import customers.Customer
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import com.lowagie.text.Document as PdfDocument
import java.text.DateFormat
import java.util.Date

/**
 * Асинхронный сборщик информации
 */
class OrderSummaryBuilder(
    private val builder: ReportContext,
    private val order: DatePeriod,
    private val customer: Customer,
    private val orders: List<Order>
) {
    /**
     * Operator invoke, so the instance is called like a function; it suspends and needs a
     * coroutine.
     */
    suspend operator fun invoke() {
        val titleRes = StringResources.customerReportTitle
        // The export title appends the current date, so the same report rendered on different days
        // gets different titles.
        val documentTitle = titleRes.desc().toString(builder.context) + " " +
            DateFormat.getDateInstance().format(Date())

        val document: PdfDocument = builder.export(
            documentTitle
        ) as PdfDocument

        createText(builder, titleRes.desc().toString(builder.context), "roboto_medium.ttf", 28f, 0)
            .apply {
                alignment = 1
                spacingAfter = 30f
            }
            .apply(document::add)

        // When loadResource yields false, a made-with line and a link are added; the cast requires
        // a Boolean.
        if (!(builder.loadResource() as Boolean)) {
            createText(builder, StringResources.madeWithAppName.desc().toString(builder.context), null, 0f, 6)
                .apply { alignment = 2 }
                .apply(document::add)
            builder.addLink(document)
        }

        // указываем период отчёта

        createText(builder,
            StringResources.fromDateToDate.format(
                order.startDate.formatLocalDate(),
                order.endDate.formatLocalDate(),
            ).toString(builder.context), null, 0f, 6)
            .apply {
                // The period line above shows the start and end dates of the DatePeriod held in
                // the order property.
                spacingAfter = 12f
            }
            .apply(document::add)

        // указываем клиента

        builder.addLocalizedText(
            document,
            StringResources.customerReportCustomer.format(customer.name + " " + (customer.city ?: "")),
        )
        (customer.phones.firstOrNull() as String?)?.takeIf { it.isNotEmpty() }?.let {
            // Added only when the first phone exists and is non-empty.
            builder.addLocalizedText(
                document,
                StringResources.invoicePhoneNumber.format(it),
            )
        }

        addSpacer(document)

        // Every order row and the total row must each add exactly four cells to match the four
        // widths and headers.
        createTable(
            builder,
            4, null,
            floatArrayOf(1.1f, 1f, 1f, 1f),
            listOf(
                StringResources.date,
                StringResources.customerReportOrderNumber,
                StringResources.sum,
                StringResources.customerReportStatus,
            ), 0, null, 0f, 0f, 1474,
        ).apply {
            // добавляем заказы в таблицу

            orders.forEach { order ->

                val createdAt = Date(order.createdAt.toEpochMilliseconds())
                // Inside the loop, order refers to the list element, not the period property. This
                // cell joins the default-locale date and short time of createdAt.
                addTextBlock(
                    builder, this,
                    "${DateFormat.getDateInstance().format(createdAt)}, ${DateFormat.getTimeInstance(DateFormat.SHORT).format(createdAt)}",
                    null, 0f, 0, false, 0f, 126,
                )
                addTextBlock(builder, this, order.displayNumber, null, 0f, 0, false, 0f, 126)
                addTextBlock(builder, this, formatNumber(order.totalPrice, 3), null, 0f, 0, false, 0f, 126)
                // Declined takes precedence over debt, and anything else counts as paid.
                addText(
                    builder,
                    this,
                    when {
                        order.isDecline -> StringResources.orderStatusDeclined
                        order.isDebt -> StringResources.orderStatusDebt
                        else -> StringResources.orderStatusPaid
                    }, null, 30,
                )
            }

            // рассчитываем общую сумму

            addText(builder, this, StringResources.total, null, 30)
            // Empty cells pad the total row so the sum lands under the sum header and the row
            // fills all four columns.
            addTextBlock(builder, this, "", null, 0f, 0, false, 0f, 126)
            // Declined orders are left out of the total; for example, orders of 100, 50 and a
            // declined 30 sum to 150, and an empty list gives 0.
            addTextBlock(
                builder,
                this,
                formatNumber(orders
                    .filter { !it.isDecline }
                    .sumOf { it.totalPrice }, 3),
                null, 0f, 0, false, 0f, 126,
            )
            addTextBlock(builder, this, "", null, 0f, 0, false, 0f, 126)
        }.apply(document::add)

        // Runs after the table is added, so the shared document is complete.
        builder.sharePdf(document)
    }
}
