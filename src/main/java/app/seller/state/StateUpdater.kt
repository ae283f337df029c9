/*
 * Copies the session's stored phone number into state; update may rerun the lambda, rereading it.
 */
package app.seller.state

import kotlinx.coroutines.flow.update

class StateUpdater(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        owner.state.update {
            MainState.copy(it, null, null, false, null, owner.session.loadPhoneNumber(), 0x0F)
        }
    }
}
