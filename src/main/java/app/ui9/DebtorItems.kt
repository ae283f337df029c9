package app.ui9

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import app.currency2.Currency
import app.orders4.Debtor
import debt.OnDebtItemClicked

/**
 * The debt notebook's debtors (kind 5 of the switch `app/ui/compose/DispatchLambda`, out): each debtor as its
 * [DebtorItem] in the notebook's [currency], over the debtor as the notebook's domain holds it (the first phone, the
 * balance, its status as the query names it: OPENED, CLOSED, OVERPAYMENT as numbers 1-3); a tap sends
 * [OnDebtItemClicked], which opens the debt's details.
 */
fun LazyListScope.debtorItems(debtors: List<Debtor>, currency: Currency, onEvent: (Any) -> Unit) {
    items(debtors, key = { it.customerId }) { debtor ->
        val status = when (debtor.debtStatus) { "OPENED" -> 1; "CLOSED" -> 2; else -> 3 }
        val onClick = remember(onEvent, debtor) { { onEvent(OnDebtItemClicked(debtor.customerId)) } }
        DebtorItem(app.payment2.Debtor(debtor.customerId, debtor.name, debtor.city, debtor.phones.firstOrNull() as String? ?: "",
            debtor.totalDebt ?: 0.0, status, debtor.isUsdConversionTriggered), currency, onClick)
    }
}
