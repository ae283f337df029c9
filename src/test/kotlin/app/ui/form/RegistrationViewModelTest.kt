package app.ui.form

import android.os.Looper
import api.model.ApiError
import app.currency2.Currency
import app.debt.LocalApi
import app.error.ApiException
import app.flow6.DynamicString
import app.flow6.StringRes
import app.onboarding2.OnboardingStep
import app.ui9.StringResources
import com.dalsadex.android.StartApp
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.RegistrationEventReference

/**
 * The registration form as the started app's Koin gives its view model, driven by the screen's
 * event handler, against a server on this machine. The HTTP client stands for the app's until
 * Koin defines it: a refused answer (not 2xx, `success` false) fails as the app's
 * ResponseErrorHandler makes it fail, with the server's message and field errors.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {
    private val api = LocalApi().also { api ->
        val client = api.client.config {
            HttpResponseValidator {
                validateResponse { response ->
                    if (!response.status.isSuccess()) {
                        @Suppress("UNCHECKED_CAST")
                        val serializer = ApiError.Companion.serializer() as KSerializer<ApiError>
                        val error = Json.decodeFromString(serializer, response.bodyAsText())
                        if (!error.success) throw ApiException(error.message, error.errors)
                    }
                }
            }
        }
        loadKoinModules(module { single<HttpClient> { client } })
    }
    private val viewModel = GlobalContext.get().get<RegistrationViewModel>()
    private val screen = RegistrationEventReference(viewModel)

    @After
    fun tearDown() {
        api.close()
        stopKoin()
    }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(10_000, done = done)

    private fun fillContact(phone: String) {
        screen(OnCountryPhoneCodeSelected("998"))
        screen(OnPhoneNumberChanged(phone))
        screen(OnEmailChanged("a@b.uz"))
    }

    @Test
    fun invalidFieldsAreMarkedAndNothingIsSent() {
        // 19 digits is one too many for the phone (18 at most); ScreensTest's registration sends none without one.
        fillContact("1234567890123456789")
        screen(OnContinueClicked(OnboardingStep.FILL_IN_THE_DETAILS))
        assertEquals(StringRes(StringResources.validationErrorTooLongValue), viewModel.stateFlow.value.phoneNumberError)

        // The market step needs a name and a chosen currency; choosing one clears its error.
        screen(OnContinueClicked(OnboardingStep.CREATE_MARKET_SCREEN))
        val state = viewModel.stateFlow.value
        assertEquals(StringRes(StringResources.validationErrorFieldRequired), state.marketNameError)
        assertEquals(StringRes(StringResources.validationErrorFieldRequired), state.currencyError)
        screen(OnCurrencySelected(Currency("UZS", "sum")))
        assertNull(viewModel.stateFlow.value.currencyError)

        // The password step needs the password and its confirmation.
        screen(OnContinueClicked(OnboardingStep.CREATE_PASSWORD_SCREEN))
        assertEquals(StringRes(StringResources.validationErrorFieldRequired), viewModel.stateFlow.value.passwordError)
        assertEquals(StringRes(StringResources.validationErrorFieldRequired), viewModel.stateFlow.value.passwordConfirmationError)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(api.requests.isEmpty())
    }

    @Test
    fun refusedRegistrationShowsTheServersErrors() {
        fillContact("901234567")
        screen(OnMarketNameChanged("Corner shop"))
        screen(OnCurrencySelected(Currency("UZS", "sum")))
        screen(OnPasswordChanged("secret1"))
        screen(OnPasswordConfirmationChanged("secret2"))

        // Passwords that differ: the server names the fields, the dialog shows its message.
        api.reply = 422 to """{"success":false,"message":"Invalid data",""" +
            """"errors":{"password":["Too short"],"password_confirmation":["The passwords do not match"]}}"""
        screen(OnContinueClicked(OnboardingStep.CREATE_PASSWORD_SCREEN))
        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null && !viewModel.stateFlow.value.isLoading }
        var state = viewModel.stateFlow.value
        assertEquals(DynamicString("The passwords do not match"), state.passwordConfirmationError)
        assertEquals(DynamicString("Too short"), state.passwordError)
        assertEquals(DynamicString("Invalid data"), state.errorAlertDialogMessage)
        assertFalse(state.isLoading)

        // Dismissing the dialog clears only its message.
        screen(OnSimpleAction.DismissErrorAlert)
        assertNull(viewModel.stateFlow.value.errorAlertDialogMessage)
        assertEquals(DynamicString("The passwords do not match"), viewModel.stateFlow.value.passwordConfirmationError)

        // A server failure with an unreadable answer shows the unknown error, and no step goes on.
        api.reply = 500 to "oops"
        screen(OnContinueClicked(OnboardingStep.FILL_IN_THE_DETAILS))
        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null && !viewModel.stateFlow.value.isLoading }
        state = viewModel.stateFlow.value
        assertEquals(StringRes(StringResources.unknownError), state.errorAlertDialogMessage)
        assertNull(state.phoneNumberError)
        assertTrue(viewModel.events.tryReceive().isFailure)

        // The market step's refusal shows under the fields that the server names.
        api.reply = 422 to """{"success":false,"message":"Invalid data","errors":{"market_name":["The name is taken"],"currency":["Not served"]}}"""
        screen(OnContinueClicked(OnboardingStep.CREATE_MARKET_SCREEN))
        runMainUntil { viewModel.stateFlow.value.marketNameError != null && !viewModel.stateFlow.value.isLoading }
        assertEquals(DynamicString("The name is taken"), viewModel.stateFlow.value.marketNameError)
        assertEquals(DynamicString("Not served"), viewModel.stateFlow.value.currencyError)
    }
}
