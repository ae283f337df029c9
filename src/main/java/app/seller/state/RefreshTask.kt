/*
 * Single pass of PollingTask's step: unless the user is known signed out, fetches status once and
 * copies the active flag and market owner phone into state.
 */
package app.seller.state

import kotlinx.coroutines.flow.update

class RefreshTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        if (owner.stateFlow.value.isUserSignedIn == false) {
            return
        }

        // On failure nothing is written.
        owner.ticker.fetchStatus().onSuccess { status ->
            owner.state.update {
                MainState.copy(it, null, null,
                    status.isActive,
                    status.marketOwnerPhone, null, 0x13
                )
            }
        }
    }
}
