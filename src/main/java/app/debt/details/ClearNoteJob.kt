package app.debt.details

import kotlinx.coroutines.flow.update

internal suspend fun CalbeBexViewModel.clearNoteJob() {
    // With no photo, nothing is requested; photoUri is cleared only after fetchByCode succeeds.
    val photoId = selection.value.photoUri ?: return
    router.fetchByCode(photoId).onSuccess {
        state.update { it.copy(photoUri = null) }
    }
}
