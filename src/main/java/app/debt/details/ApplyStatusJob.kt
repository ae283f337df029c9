/*
 * Fetches details from the router and publishes them, then checks the reminder against the current
 * time; only a past reminder triggers a repository delete and a second state update built from the
 * current snapshot.
 */
package app.debt.details

import app.payment2.DebtDetails
import app.time.currentTime
import kotlinx.coroutines.flow.update

/**
 * Публикует загруженные детали долга в текущее состояние.
 * Просроченное напоминание удаляется, а дата напоминания в деталях сбрасывается.
 */
internal suspend fun CalbeBexViewModel.applyStatusJob() {
    val details = router.fetchStock(customerId).getOrNull() ?: return

    // Only the details are swapped in; the other fields keep their current values.
    state.update { DebtDetailsState.copy(it, details, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 0x1FFFFE) }
    val reminder = details.remindDate
    // A reminder exactly equal to now is not treated as overdue.
    if (reminder == null || reminder >= currentTime()) return
    customerRepository.removeByUuid(customerId)
    state.update { current ->
        val debt = current.debtDetails
        DebtDetailsState.copy(current, DebtDetails(debt.name, debt.city, debt.phoneNumber, debt.isUsdConversionTriggered, debt.totalDebt,
            debt.paidOut, /* remindDate = */ null, debt.totalDueAmount, debt.progress, debt.payments),
            null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 0x1FFFFE)
    }
}
