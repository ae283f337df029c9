package app.printing.receipt

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import app.order2.Order
import com.lowagie.text.Document
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prints an order's narrow receipt through the system's print service (Android's `PrintManager`: the printer
 * is the device's, chosen in the system's print dialog). The order's share effect in the PRINT format calls
 * [print] on the screen's own thread with the same arguments as [printReceipt]: [ReceiptPrintJob] builds the
 * receipt as in the HTML format, and where it shares the written PDF, [sharePdf] closes it on IO and hands it
 * to the print service as the document to print, under the receipt's title.
 */
class ReceiptPrinter(context: Context) : ReceiptRenderer(context) {
    suspend fun print(order: Order, marketName: String?, marketPhone: String?, products: List<*>, orderStatus: Boolean) =
        printReceipt(order, marketName, marketPhone, products, orderStatus)

    override suspend fun sharePdf(document: Document) {
        withContext(Dispatchers.IO) {
            document.close()
            pdf.close()
        }
        val title = file.nameWithoutExtension
        (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).print(title, ReceiptDocumentAdapter(title, file), null)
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
