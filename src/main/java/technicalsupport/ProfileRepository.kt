package technicalsupport

import app.flow3.FormViewModel
import app.flow6.toUiError
import app.session.SessionRepository
import app.support.model.SupportActionKind
import app.support.presentation.TechnicalSupportEventHandler
import catalog.ProductSource
import feedback.Feedback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import support.TechnicalSupportState

// The technical support form's view model, under the name its event handler gives it, and the
// sending of the form, with the members the handler names.

/**
 * The form's state ([TechnicalSupportState]); on start it takes the signed-in user's phone number,
 * and only a user without one is asked for a number. Its events go through
 * [TechnicalSupportEventHandler].
 */
class ProfileRepository(
    private val session: SessionRepository,
    val feedbackSource: ProductSource,
) : FormViewModel<TechnicalSupportState>() {
    init {
        scope.launch {
            val phoneNumber = session.loadPhoneNumber()
            state.update { TechnicalSupportState.`copy$default`(it, false, null, null, null, false, phoneNumber, null, null, null, 991) }
        }
    }

    override fun initialState() = TechnicalSupportState()

    fun onEvent(event: TechnicalSupportEvent) {
        TechnicalSupportEventHandler(0, this)(event)
    }
}

/**
 * Sends the form's message under [subject], with the user's phone number (else the typed one),
 * through the app's HTTP client. Sent, the screen moves on to the success screen ([SupportActionKind.SUCCESS]);
 * failed, the error shows in a dialog.
 */
class SubmitTask(private val repository: ProfileRepository, private val subject: String) {
    suspend operator fun invoke() {
        repository.state.update { TechnicalSupportState.`copy$default`(it, true, null, null, null, false, null, null, null, null, 1022) }
        val form = repository.state.value
        val result = repository.feedbackSource.loadProducts(Feedback(subject, form.message, form.phoneNumber ?: form.phoneNumberField))
        val error = result.exceptionOrNull()
        // Not loading any more; a failure's text goes to the error dialog.
        repository.state.update { TechnicalSupportState.`copy$default`(it, false, null, null, null, false, null, null, null, error?.toUiError(), if (error == null) 1022 else 510) }
        if (error == null) repository.submit(SupportActionKind.SUCCESS)
    }
}
