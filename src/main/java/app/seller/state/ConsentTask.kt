/*
 * Launched by ResumeTask; a user not signed in gets state reset and stops, otherwise
 * settings.shouldSkip() decides whether NoAuthAction.initial is submitted.
 */
package app.seller.state

import kotlinx.coroutines.flow.update

class ConsentTask(private val owner: SessionViewModel) {

    suspend operator fun invoke() {

        // Using != true makes a null sign-in flag count as signed out here.
        if (owner.stateFlow.value.isUserSignedIn != true) {

            owner.state.update {
                MainState.copy(it, null, false, false, null, null, 0x1D)
            }
            return
        }

        if (owner.settings.shouldSkip()) {
            owner.submit(NoAuthAction.initial)
        }
    }
}
