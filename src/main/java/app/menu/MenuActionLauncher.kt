/*
 * Maps a fixed index to one event object and passes it to the callback each time it is invoked, so
 * one class can back many menu items. Indices 0–12 send menu events, 13–18 export types, 19–20
 * transfer directions, and 21–28 order-details events. Any other index, including a negative one,
 * falls through to retry.
 */
package app.menu

import app.account.MenuEventsA
import app.orderdetails.ui.OrderDetailsEvent
import app.flow3.Placeholder
import app.dataexport.ExportType
import app.transfer.TransferDirection
import kotlin.jvm.internal.Lambda

/**
 * Sends the event picked by [index] to [event].
 */
class MenuActionLauncher(
    private val event: (Any) -> Unit,
    private val index: Int
) : () -> Unit, Lambda<Unit>(0) {


    override fun invoke() {
        // For example, index 15 sends ExportType.ORDERS and index 40 sends
        // OrderDetailsEvent.retry.
        when (index) {
            0 -> event(MenuEventsA.ObjectEventC)
            1 -> event(MenuEventsA.ObjectEventA)
            2 -> event(MenuEventsA.ObjectEventG)
            3 -> event(MenuEventsA.ObjectEventK)
            4 -> event(MenuEventsA.ObjectEventM)
            5 -> event(MenuEventsA.ObjectEventF)
            6 -> event(MenuEventsA.ObjectEventP)
            7 -> event(MenuEventsA.ObjectEventH)
            8 -> event(MenuEventsA.ObjectEventI)
            9 -> event(MenuEventsA.ObjectEventD)
            10 -> event(MenuEventsA.ObjectEventE)
            11 -> event(MenuEventsA.ObjectEventB)
            12 -> event(MenuEventsA.ObjectEventO)
            13 -> event(ExportType.PRODUCTS)
            14 -> event(ExportType.CUSTOMERS)
            15 -> event(ExportType.ORDERS)
            16 -> event(ExportType.DEBTS)
            17 -> event(ExportType.EXPENSES)
            18 -> event(ExportType.ALL)
            19 -> event(TransferDirection.IMPORT)
            20 -> event(TransferDirection.EXPORT)
            21 -> event(OrderDetailsEvent.shareInvoice)
            // Indices 22 and 23 both send closeClicked, so either position yields the same event.
            22 -> event(OrderDetailsEvent.closeClicked)
            23 -> event(OrderDetailsEvent.closeClicked)
            24 -> event(OrderDetailsEvent.cancelOrder)
            // Index 25 sends the Placeholder object rather than an order-details event.
            25 -> event(Placeholder)
            26 -> event(OrderDetailsEvent.editOrder)
            27 -> event(OrderDetailsEvent.navigateBack)
            28 -> event(OrderDetailsEvent.viewOrderHistory)
            else -> event(OrderDetailsEvent.retry)
        }
    }
}
