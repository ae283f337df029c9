package app.login

import android.content.Context
import android.os.Looper
import app.api.AccountApiClient
import app.coroutines2.SettingsGateway
import app.debt.LocalApi
import app.items2.ItemRepository
import app.settings.SettingsStore
import app.settings.UserPrefs
import app.storage.SharedPrefsStorage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in screen's view model: its fields, their checks and the sign-in request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private val api = LocalApi()
    private val store = SettingsStore(SharedPrefsStorage(RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings", Context.MODE_PRIVATE)))
    private val viewModel = LoginViewModel(ItemRepository(AccountApiClient(api.client)), SettingsGateway(UserPrefs(store), store))

    @After
    fun stop() {
        api.close()
    }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun signInWithCodeAndPhoneReportsSuccess() {
        viewModel.onEvent(CountryPhoneCodeSelected("998"))
        viewModel.onEvent(PhoneNumberChanged("901234567"))
        viewModel.onEvent(PasswordChanged("secret1"))
        api.reply = 200 to """{"success":true,"data":"token-1","message":null,"errors":null}"""

        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        var effect: Any? = null
        runMainUntil { viewModel.events.tryReceive().getOrNull()?.also { effect = it } != null }

        assertEquals(LoginSuccess("998901234567"), effect)
        runMainUntil { !viewModel.stateFlow.value.isLoading }
        assertNull(viewModel.stateFlow.value.errorAlertDialogMessage)
    }

    @Test
    fun refusedSignInShowsTheErrorAndEndsLoading() {
        viewModel.onEvent(CountryPhoneCodeSelected("998"))
        viewModel.onEvent(PhoneNumberChanged("901234567"))
        viewModel.onEvent(PasswordChanged("wrong"))
        api.reply = 500 to "oops"

        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null }

        val state = viewModel.stateFlow.value
        assertTrue(api.requests.single(), api.requests.single().startsWith("POST /api/loginV2?name=998901234567&password=wrong"))
        assertNotNull(state.errorAlertDialogMessage)
        assertFalse(state.isLoading)
        assertEquals("wrong", state.password)

        // Dismissing the dialog clears only its message.
        viewModel.onEvent(LoginActionEvent.dismissError)
        assertNull(viewModel.stateFlow.value.errorAlertDialogMessage)
        assertEquals("901234567", viewModel.stateFlow.value.phoneNumber)
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        viewModel.onEvent(PhoneNumberChanged("901234567"))

        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.stateFlow.value
        assertNull(state.phoneNumberError)
        assertNotNull(state.passwordError)
        assertTrue(api.requests.isEmpty())
    }
}
