package app.printing.receipt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pdf.ArialNarrowIconPdfWriter
import app.pdf.BorderRenderer
import app.pdf.ReportBuilder
import app.ui9.StringResources
import app.flow6.formatNumber
import app.ui9.totalCost
import app.util.buildUnitsSummary
import app.order2.Order
import com.dalsadex.R
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.Product
import app.flow6.StringRes
import com.lowagie.text.Document
import com.lowagie.text.Image
import java.text.DateFormat
import java.util.Date
import java.io.ByteArrayOutputStream

/**
 * Builds the order receipt PDF with an item table, a totals table, the order details
 * and, unless the renderer disables it, a QR code, then hands it to the renderer for sharing.
 */
class ReceiptPrintJob(
    private val renderer: ReceiptRenderer,
    private val items: List<Product>,
    private val order: Order,
    private val header: String?,
    private val footer: String?,
    private val showTaxType: Boolean
) {
    suspend fun print() {
        // Scratch document; the tables are added here before their heights are read.
        var doc = withContext(Dispatchers.IO) { ArialNarrowIconPdfWriter(renderer, "temp", 1000f).write() }

        val itemTable = ReportBuilder.createTable(
            renderer,
            4,
            intArrayOf(2, 3),
            floatArrayOf(0.6f, 1.75f, 1.5f, 1.75f),
            listOf(
                "№",
                StringResources.orderFormModel.desc().toString(renderer.context),
                StringResources.invoiceAmount.desc().toString(renderer.context),
                StringResources.sum.desc().toString(renderer.context)
            ),
            0,
            "arialnarrow.ttf",
            10f,
            2f, 0
            )


        items.forEachIndexed { index, item ->
            ReportBuilder.addTextBlock(renderer, itemTable, "${index + 1}.", "arialnarrow.ttf", 10f, 0, false, 2f, 0)
            ReportBuilder.addTextBlock(renderer, itemTable, "${item.model} (${(item.unit.pluralLabel as StringRes).res.desc().toString(renderer.context)})", "arialnarrow.ttf", 10f, 0, false, 2f, 0)
            val unitPrice = item.price
            ReportBuilder.addStyledText(renderer, itemTable, "${formatNumber(item.amount, 3)}x${formatNumber(item.price, 2)}", "arialnarrow.ttf", 10f, null, null, 2, 2f, 4f, 0)
            // The line sum is price times amount. For example, amount 2.5 and price 4 give 10.
            ReportBuilder.addStyledText(renderer, itemTable, formatNumber(unitPrice * item.amount, 2), "arialnarrow.ttf", 10f, null, null, 2, 2f, 1f, 0)

        }

        val summaryTable = ReportBuilder.createTable(renderer, 2, null, floatArrayOf(3f, 2f), null, 2, null, 0f, 0f, 0x8A)
        // The summary table has two columns, so every label must be followed by its value. A lone
        // cell would shift every later row.
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.invoiceTotalForProducts, "arialnarrow.ttf", null, 0x10)
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(items.totalCost(), 3), "arialnarrow_bold.ttf", 11f, null, null, 2, null, false, 0f, 0f, 0x40)
        // The comparisons with 0.0 are exact, so a discount, extra charge or tax row appears for
        // any nonzero value.
        if (order.discount != 0.0) {
            ReportBuilder.addEventText(
                renderer,
                summaryTable,
                StringResources.invoiceDiscount.desc().toString(renderer.context) +
                    (if (order.percentDiscount) ": ${formatNumber(order.discount, 3)}%" else ""),
                "arialnarrow.ttf", 11f, null, null, 0, BorderRenderer(0), false, 0f, 0f, 0
            )
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.calculatedDiscount, 2), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(0), false, 0f, 0f, 0)
        }
        val extraCharge = order.delivery
        if (extraCharge != 0.0) {
            ReportBuilder.addClickableText(renderer, summaryTable, StringResources.orderFormDelivery, "arialnarrow.ttf", BorderRenderer(0), 0)
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(extraCharge, 2), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(0), false, 0f, 0f, 0)
        }
        val taxPercent = order.commission
        if (taxPercent != 0.0) {
            val taxText = StringResources.invoiceCommission.format(formatNumber(taxPercent, 3) + "%")
            ReportBuilder.addEventText(renderer, summaryTable, taxText.toString(renderer.context), "arialnarrow.ttf", 11f, null, null, 0, BorderRenderer(2), true, 0f, 0f, 0)
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.calculateCommission(items), 3), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(2), false, 0f, 0f, 0)
        }
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.inTotal, "arialnarrow_bold.ttf", BorderRenderer(2), 0)
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.totalPrice, 2), "arialnarrow_bold.ttf", 11f, null, null, 2, BorderRenderer(2), false, 0f, 0f, 0)

        // The tables go into the scratch document only so f() reports their laid-out heights. The
        // same table objects are added again to the real document below.
        doc.add(itemTable)
        doc.add(summaryTable)
        doc.close()

        // Extra room is reserved for the QR code when it is printed.
        val offset = 220f + (if (renderer.isQrCodeDisabled()) 0f else 200f)
        // The final page height is the measured height of both tables plus fixed room. For
        // example, a summary of 80 and items of 300 with the QR code shown give 220 + 200 + 80 +
        // 300 = 800.
        val itemsBlockStart = offset + summaryTable.totalHeight
        val documentHeight = itemsBlockStart + itemTable.totalHeight
        val orderTitle = StringResources.orderNumber.format(order.displayNumber).toString(renderer.context)
        // A new document is needed because its height is fixed when it is created.
        doc = withContext(Dispatchers.IO) { ArialNarrowIconPdfWriter(renderer, orderTitle, documentHeight).write() }

        header?.let { text ->
            val paragraph = ReportBuilder.createPlainText(renderer, text, "arialnarrow_bold.ttf", 14f)
            paragraph.alignment = 1
            doc.add(paragraph)
        }

        footer?.let { text ->
            val paragraph = ReportBuilder.createPlainText(renderer, text, "arialnarrow.ttf", 8f)
            paragraph.alignment = 1
            paragraph.spacingAfter = 12f
            doc.add(paragraph)
        }

        val e = ReportBuilder.createPlainText(renderer, orderTitle, "arialnarrow.ttf", 11f)
        doc.add(e)

        val customer = order.customer
        if (customer != null) {
            val info = StringBuilder()
            info.append(StringResources.invoiceCustomer.desc().toString(renderer.context))
            info.append(" ${customer.name}")
            customer.city?.let {
                info.append(" $it")
            }
            doc.add(ReportBuilder.createText(renderer, info.toString(), "arialnarrow.ttf", 11f, 0))
            val remindDate = customer.phones.firstOrNull() as String?
            if (remindDate?.isNotEmpty()==true) {
                renderer.addSmallText(doc, StringResources.invoicePhoneNumber.format(remindDate))
            }
        }
        val comment = order.comment
        if (comment?.isNotBlank() == true) {
            renderer.addSmallText(doc, StringResources.invoiceComment.format(comment))
        }
        val preambleText = StringResources.invoiceOrderNumberFromDate.format(order.displayNumber, DateFormat.getDateInstance().format(Date(order.createdAt.toEpochMilliseconds())))
        renderer.addSmallText(doc, preambleText)
        if (showTaxType) {
            val taxType = if (order.isDecline) StringResources.orderStatusDeclined else if (order.isDebt) StringResources.orderStatusDebt else StringResources.orderStatusPaid
            renderer.addSmallText(doc, StringResources.invoiceStatus.format(taxType.desc().toString(renderer.context)))
        }
        ReportBuilder.addSpacer(doc)
        doc.add(itemTable)

        doc.add(summaryTable)

        ReportBuilder.addSpacer(doc)
        val finalTotal = StringResources.invoiceTotalItemsInTheAmountOf.format(buildUnitsSummary(renderer.context, items), formatNumber(order.totalPrice, 2))
        renderer.addSmallText(doc, finalTotal)
        sharePdf(doc)
    }

    /**
     * Appends the QR code block unless the renderer disables it and passes the document on for sharing.
     */
    private suspend fun sharePdf(doc: Document) {
        if (!renderer.isQrCodeDisabled()) {
            ReportBuilder.addSpacer(doc)
            // begin add QR code
            val i = ReportBuilder.createPlainText(renderer, StringResources.madeWithAppName.desc().toString(renderer.context), "arialnarrow_bold.ttf", 11f)
            i.alignment = 1
            doc.add(i)

            val stream = ByteArrayOutputStream().also {
                // The drawable is re-encoded as PNG so Image.getInstance can detect it by its leading
                // bytes.
                BitmapFactory.decodeResource(renderer.context.resources, R.drawable.printer_qr_code)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            val image = Image.getInstance(stream.toByteArray())
            image.scalePercent(100f)
            // Picking the smaller ratio makes both sides fit the same bound. For example, a width of
            // 300 and a height of 200 give 50 and 75, so 50 is applied.
            val widthScale = 15000f / image.width
            val heightScale = 15000f / image.height
            image.scalePercent(if (widthScale < heightScale) widthScale else heightScale)
            image.indentationLeft = 0f
            image.alignment = Image.MIDDLE
            doc.add(image)
            // end add QR code
        }
        renderer.sharePdf(doc)
    }
}
