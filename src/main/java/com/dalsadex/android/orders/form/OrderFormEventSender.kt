/*
 * A callback that sends one fixed event chosen by index, so a single class can stand in for many
 * no-argument click handlers. The events come from several unrelated types, so onEvent takes Any
 * as its receiver and must handle every type it may be given.
 */
package com.dalsadex.android.orders.form

import app.cart.SimpleOrderEvent
import app.orders3.GetSortedOrders
import app.orders3.OnTimePeriodEvent
import app.orders3.OrdersTabEvent
import app.payment.ValueType
import app.period2.PeriodOption
import app.productform.ProductFormEvent
import checkout.SimpleOrderFormEvent

internal class OrderFormEventSender(
    private val index: Int,
    private val onEvent: (Any).() -> Unit,
) : () -> Unit {

    override fun invoke() {
        // The index is fixed at construction, so each instance always sends the same event; for
        // example, index 19 sends OnTimePeriodEvent with LAST_MONTH. Any index outside 0 to 28,
        // negatives included, falls through to ConfirmRemoveItemFromCart.
        when (index) {
            0 -> onEvent(SimpleOrderFormEvent.ClickTabArchived)
            1 -> onEvent(SimpleOrderFormEvent.CancelSelection)
            2 -> onEvent(SimpleOrderFormEvent.SwapDebtAccountDialog)
            3 -> onEvent(SimpleOrderFormEvent.ClickAddNewProduct)
            4 -> onEvent(SimpleOrderFormEvent.ClickAddCustomer)
            5 -> onEvent(SimpleOrderFormEvent.DropCount)
            6 -> onEvent(SimpleOrderFormEvent.ClickTabReserve)
            7 -> onEvent(SimpleOrderFormEvent.DropPeriod)
            8 -> onEvent(SimpleOrderFormEvent.SwapAddCustomerInput)
            9 -> onEvent(SimpleOrderFormEvent.ClickTabDelivered)
            // Indices 9 and 10 send the same event, as do 6 and 12, so renumbering must keep both.
            10 -> onEvent(SimpleOrderFormEvent.ClickTabDelivered)
            11 -> onEvent(SimpleOrderFormEvent.Cancel)
            12 -> onEvent(SimpleOrderFormEvent.ClickTabReserve)
            13 -> onEvent(SimpleOrderFormEvent.DismissSnackbar)
            14 -> onEvent(SimpleOrderFormEvent.ShowQuantityPickerDialog)
            15 -> onEvent(SimpleOrderFormEvent.ClickProductQuantity)
            16 -> onEvent(ValueType.CURRENCY)
            17 -> onEvent(ValueType.PERCENT)
            18 -> onEvent(SimpleOrderEvent.DismissCalculatorDialog)
            // Indices 19, 21 and 22 build a new event value on each call.
            19 -> onEvent(OnTimePeriodEvent(PeriodOption.LAST_MONTH))
            20 -> onEvent(OrdersTabEvent.TabRight)
            21 -> onEvent(OnTimePeriodEvent(PeriodOption.LAST_YEAR))
            22 -> onEvent(GetSortedOrders(null))
            23 -> onEvent(OrdersTabEvent.TabLeft)
            24 -> onEvent(ProductFormEvent.Cancel)
            25 -> onEvent(ProductFormEvent.DismissCategoriesDialog)
            26 -> onEvent(ProductFormEvent.SwapItemTypeDropDown)
            27 -> onEvent(ProductFormEvent.CloseForm)
            28 -> onEvent(ProductFormEvent.CancelCategoriesDialog)
            else -> onEvent(ProductFormEvent.ConfirmRemoveItemFromCart)
        }
    }
}
