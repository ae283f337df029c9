package app.printing.receipt

import app.order2.Order
import app.pdf.ReportBuilder.addSpacer
import app.pdf.ReportBuilder.addText
import app.pdf.ReportBuilder.addTextBlock
import app.pdf.ReportBuilder.createTable
import app.pdf.ReportBuilder.createText
import app.period.DatePeriod
import app.ui9.StringResources
import app.ui9.UiHelpers
import app.ui9.formatNumber
import customers.Customer
import dev.icerock.moko.resources.format
import pdf.PdfDocument

/**
 * Асинхронный сборщик информации
 */
class OrderSummaryBuilder(
    private val builder: CustomerReportBuilder,
    private val order: DatePeriod,
    private val customer: Customer,
    private val orders: List<Order>
) {
    suspend operator fun invoke() {
        val titleRes = StringResources.customerReportTitle
        // The title is resolved twice: with today's date for the document name, and without it for
        // the heading.
        val documentTitle = UiHelpers.resolveTextWithContext(builder.context, titleRes) + " " +
            UiHelpers.formatInstantDate(UiHelpers.getCurrentInstant())

        val document: PdfDocument = builder.createDocument(
            documentTitle
        )

        createText(builder, UiHelpers.resolveTextWithContext(builder.context, titleRes), "roboto_medium.ttf", 28f)
            .apply {
                align = 1
                spacing = 30f
            }
            .apply(document::add)

        if (builder.checkAccess()) {
            createText(builder, UiHelpers.resolveTextWithContext(builder.context, StringResources.madeWithApp))
                .apply { align = 2 }
                .apply(document::add)
            builder.addBranding(document)
        }

        // указываем период отчёта

        createText(builder, UiHelpers.resolveText(
            builder.context,
            StringResources.fromDateToDate.format(
                UiHelpers.formatLocalDate(order.startDate),
                UiHelpers.formatLocalDate(order.endDate),
            ),
        ))
            .apply {
                spacing = 12f
            }
            .apply(document::add)

        // указываем клиента

        builder.addParagraph(
            document,
            StringResources.customerReportCustomer.format(customer.name + " " + (customer.city ?: "")),
        )
        // Only the first phone is printed, and an empty first phone prints nothing.
        customer.phones.firstOrNull()?.takeIf { it.isNotEmpty() }?.let {
            builder.addParagraph(
                document,
                StringResources.invoicePhoneNumber.format(it),
            )
        }

        addSpacer(document)

        // The table has four columns. Each order row and the total row add exactly four cells,
        // which keeps the columns aligned.
        createTable(
            builder = builder,
            sizeColumns = 4,
            widths = floatArrayOf(1.1f, 1f, 1f, 1f),
            columnLabels = listOf(
                StringResources.date,
                StringResources.customerReportOrderNumber,
                StringResources.sum,
                StringResources.customerReportStatus,
            ),
        ).apply {
            // добавляем заказы в таблицу

            orders.forEach { order ->

                addTextBlock(
                    builder = builder,
                    table = this,
                    text = "${UiHelpers.formatInstantDate(order.createdAt)}, ${UiHelpers.formatTime(order.createdAt)}",
                )
                addTextBlock(builder = builder, table = this, text = order.displayNumber)
                addTextBlock(builder = builder, table = this, text = order.totalPrice.formatNumber(3))
                addText(
                    builder = builder,
                    table = this,
                    label = when {
                        order.isDecline -> StringResources.orderStatusDeclined
                        order.isDebt -> StringResources.orderStatusDebt
                        else -> StringResources.orderStatusPaid
                    },
                )
            }

            // рассчитываем общую сумму

            addText(builder = builder, table = this, label = StringResources.total)
            // Blank cells fill the number and status columns of the total row.
            addTextBlock(builder = builder, table = this, text = "")
            addTextBlock(
                builder = builder,
                table = this,
                text = orders
                    .filter { !it.isDecline }
                    .sumOf(Order::totalPrice)
                    .formatNumber(3),
            )
            addTextBlock(builder = builder, table = this, text = "")
        }.apply(document::add)

        builder.finishDocument(document)
    }
}
