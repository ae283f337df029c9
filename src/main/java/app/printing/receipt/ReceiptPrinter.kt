package app.printing.receipt

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import app.flow6.formatNumber
import app.order2.Order
import app.pdf.ArialNarrowIconPdfWriter
import app.pdf.ReportBuilder
import app.ui9.StringResources
import app.ui9.totalCost
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.Product

/**
 * Prints an order's receipt through the system's print service (Android's `PrintManager`: the printer
 * is the device's, chosen in the system's print dialog). The order's share
 * effect in the PRINT format calls [print] on the screen's own thread with the order, the market's name
 * and phone, the order's lines and whether to show its status. The receipt is written on IO as an
 * 80 mm wide PDF in the receipt's font (the market, the order's number and date, the customer, one line
 * a product, the products' total, the discount, delivery and commission, the total, the status) and
 * handed to the print service as the document to print.
 */
class ReceiptPrinter(context: Context) : ReportBuilder(context) {
    suspend fun print(order: Order, marketName: String?, marketPhone: String?, products: List<*>, orderStatus: Boolean): PrintJob? {
        val title = StringResources.orderNumber.format(order.displayNumber).toString(context)
        withContext(Dispatchers.IO) {
            val document = ArialNarrowIconPdfWriter(this@ReceiptPrinter, title, 842f).write()
            listOfNotNull(marketName, marketPhone).forEach {
                document.add(createPlainText(this@ReceiptPrinter, it, "arialnarrow_bold.ttf", 12f).apply { alignment = 1 })
            }
            val date = DateFormat.getDateInstance().format(Date(order.createdAt.toEpochMilliseconds()))
            addSmallText(document, StringResources.invoiceOrderNumberFromDate.format(order.displayNumber, date))
            order.customer?.let { addSmallText(document, "${StringResources.invoiceCustomer.desc().toString(context)} ${it.name}".desc()) }
            val lines = products.filterIsInstance<Product>()
            lines.forEach {
                val line = "${it.model}  ${formatNumber(it.amount, 3)}x${formatNumber(it.price, 2)} = ${formatNumber(it.amount * it.price, 2)}"
                document.add(createPlainText(this@ReceiptPrinter, line, "arialnarrow.ttf", 10f))
            }
            // The rows between the lines and the total, as the narrow receipt prints them: each only where it is not zero.
            listOfNotNull(
                "${StringResources.invoiceTotalForProducts.desc().toString(context)} ${formatNumber(lines.totalCost(), 3)}",
                "${StringResources.invoiceDiscount.desc().toString(context)}${if (order.percentDiscount) ": ${formatNumber(order.discount, 3)}%" else ""} ${formatNumber(order.calculatedDiscount, 2)}"
                    .takeIf { order.discount != 0.0 },
                "${StringResources.orderFormDelivery.desc().toString(context)} ${formatNumber(order.delivery, 2)}".takeIf { order.delivery != 0.0 },
                "${StringResources.invoiceCommission.format(formatNumber(order.commission, 3) + "%").toString(context)} ${formatNumber(order.calculateCommission(lines), 3)}"
                    .takeIf { order.commission != 0.0 },
            ).forEach { addSmallText(document, it.desc()) }
            val total = "${StringResources.inTotal.desc().toString(context)} ${formatNumber(order.totalPrice, 2)}"
            document.add(createPlainText(this@ReceiptPrinter, total, "arialnarrow_bold.ttf", 12f))
            if (orderStatus) {
                val status = if (order.isDecline) StringResources.orderStatusDeclined else if (order.isDebt) StringResources.orderStatusDebt else StringResources.orderStatusPaid
                addSmallText(document, StringResources.invoiceStatus.format(status.desc().toString(context)))
            }
            document.close()
            pdf.close()
        }
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        return printManager.print(title, ReceiptDocumentAdapter(title, file), null)
    }

    /** Hands the written receipt to the print service: one document, copied as it is into the service's file. */
    class ReceiptDocumentAdapter(private val title: String, private val file: File) : PrintDocumentAdapter() {
        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
                              callback: LayoutResultCallback, extras: Bundle?) {
            if (cancellationSignal?.isCanceled == true) return callback.onLayoutCancelled()
            val info = PrintDocumentInfo.Builder(title).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build()
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                             callback: WriteResultCallback) {
            try {
                FileOutputStream(destination.fileDescriptor).use { out -> file.inputStream().use { it.copyTo(out) } }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: java.io.IOException) {
                callback.onWriteFailed(e.message)
            }
        }
    }
}
