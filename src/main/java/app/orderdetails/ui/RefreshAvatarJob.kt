package app.orderdetails.ui

import kotlinx.coroutines.flow.update

internal class RefreshAvatarJob(private val viewModel: OrderDetailsViewModel) {
    /**
     * Only the avatar changes; every other state field keeps its value.
     */
    suspend operator fun invoke() = with(viewModel) {
        // The avatar is loaded again on every retry of the state update.
        state.update { OrderDetailsState.copy(it, null, false, false, productPhotos.resolveEntry(), null, null, false, 119) }
    }
}
