package app.onboarding

import app.flow3.FormViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mh.AuthStates

/**
 * The onboarding screen's view model, the start of the sign-in flow: Login and Register send the
 * auth state whose screen `app.support2.AuthNavigationEffect` opens.
 */
class OnboardingViewModel : FormViewModel<FormState>() {
    override fun initialState() = FormState()

    fun onEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.LoginClicked -> scope.launch { events.send(AuthStates.LOGIN) }
            OnboardingEvent.RegisterClicked -> scope.launch { events.send(AuthStates.REGISTRATION) }
            OnboardingEvent.ErrorDismissed -> state.update { it.copy(error = null) }
        }
    }
}
