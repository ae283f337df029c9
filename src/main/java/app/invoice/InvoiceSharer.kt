package app.invoice

import android.content.Context
import app.order2.Order
import app.printing.receipt.ReceiptBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares an order's invoice from its details: the PDF invoice that `app.printing.receipt.ReceiptBuilder` writes (its
 * lines with their unit, amount, price and sum, the discount, delivery, commission and total, the customer), with the
 * market's name and phone, the order's status shown where [orderStatus] says so. Written on IO, as the order form's
 * PDF is.
 */
class InvoiceSharer(private val context: Context) {
    suspend fun share(order: Order, marketName: String?, marketPhone: String?, products: List<*>, orderStatus: Boolean) =
        withContext(Dispatchers.IO) { ReceiptBuilder(context).renderInvoice(order, marketName, marketPhone, orderStatus, products) }
}
