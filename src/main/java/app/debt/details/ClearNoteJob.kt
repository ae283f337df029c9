/*
 * Sends the attached photo to the router and clears it from state only when that call succeeds; no
 * photo means no call.
 */
package app.debt.details

import kotlinx.coroutines.flow.update

internal suspend fun CalbeBexViewModel.clearNoteJob() {
    val photoId = stateFlow.value.photoUri ?: return
    router.fetchByCode(photoId).onSuccess {
        state.update { DebtDetailsState.copy(it, null, null, false, false, false, false, null, null, false, false, false, false, null, null, null, null, null, null, null, /* photoUri = */ null, 0x0FFFFF) }
    }
}
