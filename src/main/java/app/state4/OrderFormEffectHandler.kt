/*
 * Turns invoice effects from the order screen into actions. A share-sheet effect navigates to the
 * orders route, and a share effect outputs the invoice in the requested format. PDF and HTML
 * output run on the IO dispatcher, each with a new builder or renderer. Printing runs on the
 * caller's coroutine context. Every format branch gets the same order, market name, market phone,
 * product list and status flag.
 */
package app.state4

import android.content.Context
import app.navigation.NavigationAction
import app.printing.receipt.ReceiptBuilder
import app.printing.receipt.ReceiptPrinter
import app.printing.receipt.ReceiptRenderer
import app.route.OrderLinks
import app.account2.InvoiceEffect
import invoice.InvoiceFormat.HTML
import invoice.InvoiceFormat.PDF
import invoice.InvoiceFormat.PRINT
import app.account2.ShareInvoiceEffect
import app.account2.ShowShareSheetEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Класс для обработчика побочных эффектов экрана заказа
 * @property store для навигации
 * @property context для взаимодействия со слоем приложения
 */
class OrderFormEffectHandler(
    private val store: NavHostController,
    private val context: Context,
) {

    /** Метод-обработчик всех побочных эффектов */
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(effect: InvoiceEffect) {
        when (effect) {
            // ShowShareSheetEffect is matched by equality against its INSTANCE object. The
            // navigation options lambda is obtained by casting NavigationAction.Navigate, and the
            // suppression on handle covers that cast.
            ShowShareSheetEffect.INSTANCE ->
                store.navigate(OrderLinks.ORDERS.route, NavigationAction.Navigate as NavOptionsBuilder.() -> Unit)

            is ShareInvoiceEffect -> {
                val order = effect.order
                val products = effect.products
                val marketName = effect.marketName
                val marketPhone = effect.marketPhoneNumber
                val orderStatus = effect.shouldDisplayOrderStatus
                // A format other than these three does nothing in this when, so no output is
                // produced for it.
                when (effect.invoiceFormat) {
                    PDF -> {
                        // A new ReceiptBuilder is created for every PDF request, and rendering
                        // runs on the IO dispatcher.
                        val serviceLocator = ReceiptBuilder(context)
                        withContext(Dispatchers.IO) {
                            serviceLocator.renderInvoice(order, marketName, marketPhone, orderStatus, products)
                        }
                    }

                    // This is the only format not wrapped in withContext, so ReceiptPrinter.print
                    // runs on whatever dispatcher calls handle.
                    PRINT ->
                        ReceiptPrinter(context).print(order, marketName, marketPhone, products, orderStatus)

                    HTML -> {
                        val receiptRenderer = ReceiptRenderer(context)
                        withContext(Dispatchers.IO) {
                            receiptRenderer.printReceipt(order, marketName, marketPhone, products, orderStatus)
                        }
                    }
                }
            }
        }
    }
}
