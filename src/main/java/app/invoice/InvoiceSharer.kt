package app.invoice

import android.content.Context
import android.content.Intent
import app.flow6.formatNumber
import app.order2.Order
import products.form.Product

/**
 * Shares an order's invoice as text through the system's share sheet: the market, the order's
 * number, its lines and its total. The PDF invoice is `app.printing.receipt.ReceiptBuilder`'s, so [pdf]
 * asks for nothing more here.
 */
class InvoiceSharer(private val context: Context) {
    @Suppress("UNUSED_PARAMETER")
    fun share(order: Order, marketName: String?, marketPhone: String?, products: List<*>, pdf: Boolean) {
        val lines = products.filterIsInstance<Product>().map { "${it.model}: ${formatNumber(it.amount, 2)} x ${formatNumber(it.price, 2)}" }
        val text = (listOfNotNull(marketName, marketPhone, "#${order.displayNumber}") + lines + formatNumber(order.totalPrice, 2))
            .joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
