package app.printing.receipt

import android.content.Context
import app.order2.Order
import app.pdf.ReportBuilder
import products.form.Product

/**
 * The narrow receipt (80 mm wide, Arial Narrow) as a PDF, which [ReceiptPrintJob] builds on it and
 * shares ([ReceiptPrinter] prints it instead). The order's share effect in the HTML format calls [printReceipt]
 * with the order, the market's name and phone (the receipt's header and footer) and whether to show
 * the order's status.
 */
open class ReceiptRenderer(context: Context) : ReportBuilder(context) {
    suspend fun printReceipt(order: Order, marketName: String?, marketPhone: String?, products: List<*>, orderStatus: Boolean) {
        ReceiptPrintJob(this, products.filterIsInstance<Product>(), order, marketName, marketPhone, orderStatus).print()
    }

    /** The app's QR code closes the receipt as the invoice's "made with" line does: only without a plan. */
    suspend fun isQrCodeDisabled(): Boolean = loadResource() as Boolean
}
