package app.debt.details

import app.ui.UiHelpers
import kotlinx.coroutines.flow.update

/**
 * Публикует загруженные детали долга в текущее состояние.
 * Просроченное напоминание удаляется, а дата напоминания в деталях сбрасывается.
 */
internal suspend fun CalbeBexViewModel.applyStatusJob() {
    // A failed fetch leaves state untouched.
    val details = router.fetchStock(customerId).getOrNull() ?: return

    state.update { it.copy(debtDetails = details) }
    val reminder = details.remindDate
    // A reminder equal to the current instant is not yet overdue.
    if (reminder == null || reminder >= UiHelpers.currentInstant()) return
    customerRepository.deleteItem(customerId)
    // Copies the latest state, so changes made since the first publish are kept.
    state.update { current ->
        current.copy(
            debtDetails = current.debtDetails.copy(remindDate = null)
        )
    }
}
