/*
 * Loops forever: fetches status, copies its active flag and market owner phone into state, then
 * waits 90 seconds, until its coroutine is cancelled.
 */
package app.seller.state

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PollingTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        // Only an explicit false stops polling; a null sign-in flag still polls.
        if (owner.stateFlow.value.isUserSignedIn == false) {
            return
        }

        while (true) {

            // A failed fetch leaves state unchanged; the loop still waits and retries.
            owner.ticker.fetchStatus().onSuccess { status ->
                owner.state.update {
                    MainState.copy(it, null, null,
                        status.isActive,
                        status.marketOwnerPhone, null, 0x13
                    )
                }
            }

            delay(90_000)
        }
    }
}
