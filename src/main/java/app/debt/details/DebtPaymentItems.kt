package app.debt.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.barcode.BarcodeCallbackMapper
import app.currency2.Currency
import app.payment2.DebtPayment
import app.ui9.DebtPaymentItem

/**
 * The debt page's payments (kind 4 of the switch `app/ui/compose/DispatchLambda`, out): each payment as its
 * [DebtPaymentItem] in the debt's [currency]; a tap on a repayment sends [OnRepaymentClicked], a tap on a payment's
 * photo opens it (kind 18 of [BarcodeCallbackMapper]).
 */
fun LazyListScope.debtPaymentItems(payments: List<DebtPayment>, currency: Currency, onEvent: (Any?) -> Unit) {
    items(payments) { payment ->
        val onPhotoClicked = remember(onEvent) { BarcodeCallbackMapper(18, onEvent) }
        val onClick = remember(onEvent, payment) { { onEvent(OnRepaymentClicked(payment)) } }
        DebtPaymentItem(payment, currency, onPhotoClicked, onClick)
    }
}
