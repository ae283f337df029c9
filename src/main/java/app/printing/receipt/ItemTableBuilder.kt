/*
 * Builds an invoice PDF for one order and passes it to the receipt builder to share. The document
 * comes from the builder's export call. Blocks are then added in a fixed order: a heading, an
 * optional made-with line and link, market labels, customer details, the comment, the order number
 * and date, an optional payment status, a six-column product table, a two-column totals table and
 * a closing units summary. Content appears in the order of the add calls, and sharePdf runs only
 * after every block has been added.
 */
package app.printing.receipt

import app.order2.Order
import app.pdf.ReportBuilder
import app.pdf.ReportBuilder.addSpacer
import app.pdf.ReportBuilder.addText
import app.pdf.ReportBuilder.addTextBlock
import app.pdf.ReportBuilder.createTable
import app.pdf.ReportBuilder.createText
import app.flow6.StringRes
import app.ui9.StringResources
import app.flow6.formatNumber
import app.ui9.totalCost
import app.util.buildUnitsSummary
import com.lowagie.text.Document as PdfDocument
import com.lowagie.text.pdf.PdfPTable as BuilderTable
import com.lowagie.text.pdf.draw.LineSeparator
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import java.awt.Color
import java.text.DateFormat
import java.util.Date
import products.form.Product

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
     * Suspends, so it must be called from a coroutine; it reads only the constructor arguments and
     * the builder's results.
     */
    suspend fun build() {
        // The formatted invoice number is used twice: as the title passed to export and as the
        // heading text.
        val invoiceNumberText = StringResources.invoiceNumber.format(order.displayNumber).toString(
            builder.context,
        )

        // export returns an untyped value that is cast here; any other type throws
        // ClassCastException.
        val document: PdfDocument = builder.export(invoiceNumberText) as PdfDocument

        // The heading uses the medium font; its alignment and the 10f spacing after it are set on
        // the returned element before it is added.
        createText(
            builder,
            invoiceNumberText,
            "roboto_medium.ttf",
            14f,
            0,
        )
            .apply {
                alignment = 1
                spacingAfter = 10f
            }
            .apply(document::add)

        // When loadResource yields false, a made-with line and a link go under the heading; the
        // cast requires a Boolean result.
        if (!(builder.loadResource() as Boolean)) {
            createText(builder, StringResources.madeWithAppName.desc().toString(builder.context), null, 0f, 6)
                .apply { alignment = 2 }
                .apply(document::add)
            builder.addLink(document)
        }

        // The market line needs both labels, and it is skipped if either one is null.
        if (labelPrimary != null && labelSecondary != null) {
            builder.addLocalizedText(
                document,
                StringResources.invoiceMarket.format(labelPrimary, labelSecondary),
            )
        }
        // Written only when the order has a customer: the customer label, the name and, if
        // present, the city, joined by spaces. Only the first phone follows, and only when that
        // entry exists and is non-empty.
        order.customer?.let { customer ->
            val orderString = buildString {
                append(StringResources.invoiceCustomer.desc().toString(builder.context))
                append(" ${customer.name}")
                customer.city?.let { c -> append(" $c") }
            }
            ReportBuilder.createText(builder, orderString, null, 0f, 6)
                .apply(document::add)
            (customer.phones.firstOrNull() as String?)?.takeIf { it.isNotEmpty() }?.let { phone ->
                builder.addLocalizedText(document, StringResources.invoicePhoneNumber.format(phone))
            }
        }
        // A null or blank comment is skipped.
        order.comment?.takeIf { it.isNotBlank() }?.let { comment ->
            builder.addLocalizedText(document, StringResources.invoiceComment.format(comment))
        }
        // The separator rule is tied to the customer block, so an order without a customer goes
        // straight to the order number.
        if (order.customer != null) {
            addSpacer(document)
            // вставляем горизонтальную линию

            document.add(
                LineSeparator().apply {
                    lineColor = Color.LIGHT_GRAY
                },
            )
        }

        // номер заказа

        builder.addLocalizedText(
            document,
            StringResources.invoiceOrderNumberFromDate.format(
                order.displayNumber,
                DateFormat.getDateInstance().format(Date(order.createdAt.toEpochMilliseconds())),
            ),
        )

        // The order number line above converts createdAt to epoch milliseconds and formats it with
        // the default-locale date format.
        addSpacer(document)

        // отмечаем оплачен ли этот заказ

        if (showBadge) {
            // Declined is checked before debt, and anything else is reported as paid, so an order
            // flagged both declined and debt shows declined.
            builder.addLocalizedText(
                document,
                StringResources.invoiceStatus.format(
                    when {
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
                builder,
                6,
                null,
                floatArrayOf(0.7f, 2.6f, 1f, 1f, 1f, 1f),
                listOf(
                    "№",
                    StringResources.orderFormModel.desc().toString(builder.context),
                    StringResources.salesReportUnit.desc().toString(builder.context),
                    StringResources.invoiceAmount.desc().toString(builder.context),
                    StringResources.sellingPrice.desc().toString(builder.context),
                    StringResources.sum.desc().toString(builder.context),
                ),
                0, null, 0f, 0f, 1474,
            ).apply {
                // Alias for the receiver so the helpers can take the table explicitly. Each
                // product must add exactly six cells, matching the six widths and headers;
                // otherwise later cells shift into the wrong columns. The first cell numbers rows
                // from 1 through index.inc().
                val table: BuilderTable = this

                // заносим товары в таблицу

                items.forEachIndexed { index, product ->
                    addTextBlock(
                        builder,
                        table,
                        "${index.inc()}",
                        null, 0f, 0, false, 0f, 126,
                    )
                    addTextBlock(
                        builder,
                        table,
                        product.model,
                        null, 0f, 0, false, 0f, 126,
                    )
                    // The unit's plural label is cast to StringRes and resolved in the builder
                    // context; any other label type throws.
                    addTextBlock(
                        builder,
                        table,
                        (product.unit.pluralLabel as StringRes).res.desc().toString(builder.context),
                        null, 0f, 0, false, 0f, 126,
                    )
                    // Amount is passed to formatNumber with 3, while price and sum are passed with
                    // 2.
                    addTextBlock(
                        builder,
                        table,
                        formatNumber(product.amount, 3),
                        null, 0f, 0, false, 0f, 126,
                    )
                    addTextBlock(
                        builder,
                        table,
                        formatNumber(product.price, 2),
                        null, 0f, 0, false, 0f, 126,
                    )
                    // The sum is computed per row, not read from the order; for example, price
                    // 12.5 and amount 4 give 50.0 before formatting.
                    addTextBlock(
                        builder,
                        table,
                        formatNumber((product.price * product.amount), 2),
                        null, 0f, 0, false, 0f, 126,
                    )
                }
            },
        )

        // заносим остальную информацию о заказе

        createTable(
            builder,
            2,
            null,
            floatArrayOf(6f, 1f),
            null, 0, null, 0f, 0f, 1482,
        )
            .apply {
                // Each entry below adds a label cell and then a value cell, keeping every pair on
                // one row of the two columns.
                addText(
                    builder,
                    this,
                    StringResources.invoiceTotalForProducts,
                    null, 30,
                )
                // The products total comes from items.totalCost(), independently of the per-row
                // sums above.
                addTextBlock(
                    builder,
                    this,
                    formatNumber(items.totalCost(), 3),
                    null, 0f, 0, false, 0f, 126,
                )
                // Discount rows appear only for a nonzero discount. A percentage discount appends
                // ": ", formatNumber(discount, 3) and "%" to the label, while the value cell
                // always shows calculatedDiscount.
                if (order.discount != 0.0) {
                    addTextBlock(
                        builder,
                        this,
                        StringResources.invoiceDiscount.desc().toString(builder.context) +
                            (if (order.percentDiscount) ": " + formatNumber(order.discount, 3) + "%" else ""),
                        null, 0f, 0, false, 0f, 126,
                    )
                    addTextBlock(
                        builder,
                        this,
                        formatNumber(order.calculatedDiscount, 2),
                        null, 0f, 0, false, 0f, 126,
                    )
                }
                // The delivery pair is added only when delivery is nonzero.
                if (order.delivery != 0.0) {
                    addText(
                        builder,
                        this,
                        StringResources.orderFormDelivery,
                        null, 30,
                    )
                    addTextBlock(
                        builder,
                        this,
                        formatNumber(order.delivery, 2),
                        null, 0f, 0, false, 0f, 126,
                    )
                }
                // The commission pair is added only when the commission is nonzero. Its label
                // embeds the rate followed by "%" and uses unicode.ttf with its own arguments, and
                // the value is calculateCommission over the items.
                if (order.commission != 0.0) {
                    addTextBlock(
                        builder,
                        this,
                        StringResources.invoiceCommission.format(formatNumber(order.commission, 3) + "%").toString(
                            builder.context,
                        ),
                        "unicode.ttf",
                        14f,
                        15,
                        false, 0f, 112,
                    )
                    addTextBlock(
                        builder,
                        this,
                        formatNumber(order.calculateCommission(items), 3),
                        null, 0f, 0, false, 0f, 126,
                    )
                }
                // The grand total is always written in the medium font, taken from
                // order.totalPrice rather than summed from the rows above.
                addText(
                    builder,
                    this,
                    StringResources.inTotal,
                    "roboto_medium.ttf", 28,
                )
                addTextBlock(
                    builder,
                    this,
                    formatNumber(order.totalPrice, 2),
                    "roboto_medium.ttf", 0f, 0, false, 0f, 124,
                )
            }
            .apply(document::add)

        addSpacer(document)

        // The closing line combines a units summary built from the items with the formatted total
        // price.
        builder.addLocalizedText(
            document,
            StringResources.invoiceTotalItemsInTheAmountOf.format(
                buildUnitsSummary(builder.context, items),
                formatNumber(order.totalPrice, 2),
            ),
        )

        // Must remain the final step, after every block has been added to the document.
        builder.sharePdf(document)
    }
}
