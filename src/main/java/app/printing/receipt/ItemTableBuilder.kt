package app.printing.receipt

import app.order2.Order
import app.pdf.ReportBuilder
import app.pdf.ReportBuilder.addSpacer
import app.pdf.ReportBuilder.addText
import app.pdf.ReportBuilder.addTextBlock
import app.pdf.ReportBuilder.createTable
import app.pdf.ReportBuilder.createText
import app.ui9.StringResources
import app.ui9.UiHelpers
import app.ui9.formatNumber
import app.ui9.totalCost
import app.util.AppUtils
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import pdf.PdfDocument
import pdf.RgbColor
import products.form.Product
import separator.LineSeparator
import table.BuilderTable

/**
 * Асинхронный сборщик таблицы с товарами.
 */
class ItemTableBuilder(
    private val builder: ReceiptBuilder,
    private val order: Order,
    private val labelPrimary: String?,
    private val labelSecondary: String?,
    private val showBadge: Boolean,
    private val items: List<Product>
) {
    /**
     * Builds the invoice PDF: header, customer block, order line, optional status, a six-column
     * item table, a two-column totals table and a closing summary.
     */
    suspend fun build() {
        val invoiceNumberText = UiHelpers.resolveText(
            builder.context,
            StringResources.invoiceNumber.format(order.displayNumber),
        )

        val document: PdfDocument = builder.createDocument(invoiceNumberText)

        createText(
            builder,
            invoiceNumberText,
            "roboto_medium.ttf",
            14f,
        )
            .apply {
                align = 1
                spacing = 10f
            }
            .apply(document::add)

        if (!builder.checkAccess()) {
            createText(builder, UiHelpers.resolveTextWithContext(builder.context, StringResources.madeWithApp))
                .apply { align = 2 }
                .apply(document::add)
            builder.addBranding(document)
        }

        // The market line needs both labels, so if only one is set, nothing is printed.
        if (labelPrimary != null && labelSecondary != null) {
            builder.addParagraph(
                document,
                StringResources.invoiceMarket.format(labelPrimary, labelSecondary),
            )
        }
        // Without a customer, the whole block is skipped. The city is appended only when it is
        // present, so no trailing space is added.
        order.customer?.let { customer ->
            val orderString = buildString {
                append(UiHelpers.resolveTextWithContext(builder.context, StringResources.invoiceCustomer))
                append(" ${customer.name}")
                customer.city?.let { c -> append(" $c") }
            }
            ReportBuilder.createText(builder, orderString)
                .apply(document::add)
            customer.phones.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { phone ->
                builder.addParagraph(document, StringResources.invoicePhoneNumber.format(phone))
            }
        }
        // Comments that are null, empty or whitespace only are not printed.
        order.comment?.takeIf { it.isNotBlank() }?.let { comment ->
            builder.addParagraph(document, StringResources.invoiceComment.format(comment))
        }
        // The separator goes in only after a customer block. Without a customer, the comment (if
        // any) runs straight into the order line.
        if (order.customer != null) {
            addSpacer(document)
            // вставляем горизонтальную линию

            document.add(
                LineSeparator().apply {
                    color = RgbColor.SEPARATOR
                },
            )
        }

        // номер заказа

        builder.addParagraph(
            document,
            StringResources.invoiceOrderNumberFromDate.format(
                order.displayNumber,
                UiHelpers.formatInstantDate(order.createdAt),
            ),
        )

        addSpacer(document)

        // отмечаем оплачен ли этот заказ

        if (showBadge) {
            builder.addParagraph(
                document,
                StringResources.invoiceStatus.format(
                    when {
                        // isDecline takes precedence over isDebt, the same as in the summary
                        // report.
                        order.isDecline -> StringResources.orderStatusDeclined
                        order.isDebt -> StringResources.orderStatusDebt
                        else -> StringResources.orderStatusPaid
                    }.desc()
                        .toString(builder.context),
                ),
            )
            addSpacer(document)
        }

        // отображаем таблицу

        document.add(
            createTable(
                builder = builder,
                sizeColumns = 6,
                widths = floatArrayOf(0.7f, 2.6f, 1f, 1f, 1f, 1f),
                columnLabels = listOf(
                    "№",
                    UiHelpers.resolveTextWithContext(builder.context, StringResources.orderFormModel),
                    UiHelpers.resolveTextWithContext(builder.context, StringResources.salesReportUnit),
                    UiHelpers.resolveTextWithContext(builder.context, StringResources.invoiceAmount),
                    UiHelpers.resolveTextWithContext(builder.context, StringResources.sellingPrice),
                    UiHelpers.resolveTextWithContext(builder.context, StringResources.sum),
                ),
            ).apply {
                val table: BuilderTable = this

                // заносим товары в таблицу

                items.forEachIndexed { index, product ->
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = "${index.inc()}",
                    )
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = product.model,
                    )
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = UiHelpers.localize(product.unit.label, builder.context),
                    )
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = product.amount.formatNumber(3),
                    )
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = product.price.formatNumber(2),
                    )
                    // The line sum is recomputed from price and amount rather than read from the
                    // product. For example, price 12.5 × amount 3 gives 37.5.
                    addTextBlock(
                        builder = builder,
                        table = table,
                        text = (product.price * product.amount).formatNumber(2),
                    )
                }
            },
        )

        // заносим остальную информацию о заказе

        createTable(
            builder = builder,
            sizeColumns = 2,
            widths = floatArrayOf(6f, 1f),
        )
            .apply {
                addText(
                    builder = builder,
                    table = this,
                    label = StringResources.invoiceTotalForProducts,
                )
                // The product total is shown with three decimals, while the line sums above use
                // two.
                addTextBlock(
                    builder = builder,
                    table = this,
                    text = items.totalCost.formatNumber(3),
                )
                // A discount row appears only when the discount is non-zero. For a percentage
                // discount of 10, ": 10%" is appended to the label, and the value cell shows
                // calculatedDiscount.
                if (order.discount != 0.0) {
                    addTextBlock(
                        builder = builder,
                        table = this,
                        text = UiHelpers.resolveTextWithContext(builder.context, StringResources.invoiceDiscount) +
                            (if (order.percentDiscount) ": " + order.discount.formatNumber(3) + "%" else ""),
                    )
                    addTextBlock(
                        builder = builder,
                        table = this,
                        text = order.calculatedDiscount.formatNumber(2),
                    )
                }
                // A delivery row is shown only for non-zero delivery.
                if (order.delivery != 0.0) {
                    addText(
                        builder = builder,
                        table = this,
                        label = StringResources.orderFormDelivery,
                    )
                    addTextBlock(
                        builder = builder,
                        table = this,
                        text = order.delivery.formatNumber(2),
                    )
                }
                // The commission is printed as a percentage with three decimals, so 2.5 appears as
                // "2.5%" before formatting. Its amount comes from calculateCommission(items).
                if (order.commission != 0.0) {
                    addTextBlock(
                        builder = builder,
                        table = this,
                        text = UiHelpers.resolveText(
                            builder.appContext,
                            StringResources.invoiceCommission.format(order.commission.formatNumber(3) + "%"),
                        ),
                        fontResourceName = "unicode.ttf",
                        textSize = 14f,
                        alignment = 15,
                    )
                    addTextBlock(
                        builder = builder,
                        table = this,
                        text = order.calculateCommission(items).formatNumber(3),
                    )
                }
                addText(
                    builder = builder,
                    table = this,
                    label = StringResources.inTotal,
                    fontResourceName = "roboto_medium.ttf",
                )
                // The grand total is order.totalPrice as stored. It is not recomputed from the
                // rows above.
                addTextBlock(
                    builder = builder,
                    table = this,
                    text = order.totalPrice.formatNumber(2),
                    fontResourceName = "roboto_medium.ttf",
                )
            }
            .apply(document::add)

        addSpacer(document)

        // The closing line repeats the same order.totalPrice next to the unit summary of all
        // items.
        builder.addParagraph(
            document,
            StringResources.invoiceTotalItemsInTheAmountOf.format(
                AppUtils.buildUnitsSummary(builder.context, items),
                order.totalPrice.formatNumber(2),
            ),
        )

        builder.finishDocument(document)
    }
}
