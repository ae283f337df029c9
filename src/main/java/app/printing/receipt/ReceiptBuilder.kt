package app.printing.receipt

import android.content.Context
import app.order2.Order
import app.pdf.ReportBuilder
import products.form.Product

/**
 * The order's invoice as a PDF ([ItemTableBuilder] writes it into the files dir and shares it). The
 * order's share effect calls [renderInvoice] with the order, the market's
 * name and phone and whether to show the order's status, and [ItemTableBuilder] takes it as its builder.
 */
class ReceiptBuilder(context: Context) : ReportBuilder(context) {
    suspend fun renderInvoice(order: Order, marketName: String?, marketPhone: String?, orderStatus: Boolean, products: List<*>) {
        ItemTableBuilder(this, order, marketName, marketPhone, orderStatus, products.filterIsInstance<Product>()).build()
    }
}
