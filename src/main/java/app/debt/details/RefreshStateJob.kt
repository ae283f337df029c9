package app.debt.details

import kotlinx.coroutines.flow.update

/**
 * Обновляет валюту в UI-состоянии через CAS-цикл.
 * При гонке снимок перечитывается, а валюта запрашивается заново.
 */
internal suspend fun CalbeBexViewModel.refreshStateJob() {
    // Anything else added to this lambda also reruns on each retry.
    update@ state.update { state ->
        DebtDetailsState.copy(state, null, /* currency = */ debtRepository.resolveEntry(),
            false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, null, 0x1FFFFD)
    }
}
