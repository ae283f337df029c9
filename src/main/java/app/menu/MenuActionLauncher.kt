package app.menu

import app.account.MenuEvents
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
        // Each index maps to one fixed event; any value outside 0 to 28, including negatives,
        // sends OrderDetailsEvent.retry.
        when (index) {
            0 -> event(MenuEvents.ObjectEventC)
            1 -> event(MenuEvents.ObjectEventA)
            2 -> event(MenuEvents.ObjectEventG)
            3 -> event(MenuEvents.ObjectEventK)
            4 -> event(MenuEvents.ObjectEventM)
            5 -> event(MenuEvents.ObjectEventF)
            6 -> event(MenuEvents.ObjectEventP)
            7 -> event(MenuEvents.ObjectEventH)
            8 -> event(MenuEvents.ObjectEventI)
            9 -> event(MenuEvents.ObjectEventD)
            10 -> event(MenuEvents.ObjectEventE)
            11 -> event(MenuEvents.ObjectEventB)
            12 -> event(MenuEvents.ObjectEventO)
            // Indices 13 to 18 send an ExportType rather than a menu event, so event must accept
            // Any.
            13 -> event(ExportType.PRODUCTS)
            14 -> event(ExportType.CUSTOMERS)
            15 -> event(ExportType.ORDERS)
            16 -> event(ExportType.DEBTS)
            17 -> event(ExportType.EXPENSES)
            18 -> event(ExportType.ALL)
            // Indices 19 and 20 send a TransferDirection value.
            19 -> event(TransferDirection.IMPORT)
            20 -> event(TransferDirection.EXPORT)
            21 -> event(OrderDetailsEvent.shareInvoice)
            // Indices 22 and 23 both send closeClicked, so remapping must keep both pointing at
            // it.
            22 -> event(OrderDetailsEvent.closeClicked)
            23 -> event(OrderDetailsEvent.closeClicked)
            24 -> event(OrderDetailsEvent.cancelOrder)
            25 -> event(Placeholder)
            26 -> event(OrderDetailsEvent.editOrder)
            27 -> event(OrderDetailsEvent.navigateBack)
            28 -> event(OrderDetailsEvent.viewOrderHistory)
            else -> event(OrderDetailsEvent.retry)
        }
    }
}
