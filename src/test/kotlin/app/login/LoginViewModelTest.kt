/*
 * Checks the sign-in view model's field validation on its own. The model is built by hand over a
 * local HTTP server's client and SharedPreferences-backed settings, then fed field and validate
 * events. After the main looper is drained, the test reads its state and the server's recorded
 * requests.
 */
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
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in screen's view model: its field checks (the sign-in request is
 * app.onboarding.OnboardingScreenTest, through the started app). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private val api = LocalApi()
    private val store = SettingsStore(SharedPrefsStorage(RuntimeEnvironment.getApplication()
        .getSharedPreferences("settings", Context.MODE_PRIVATE)))
    /**
     * Built directly rather than taken from Koin, since the test's Application is the plain
     * Android one.
     */
    private val viewModel = LoginViewModel(ItemRepository(AccountApiClient(api.client)), SettingsGateway(UserPrefs(store), store))

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun emptyFieldsAreMarkedAndNothingIsSent() {
        viewModel.onEvent(PhoneNumberChanged("901234567"))

        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        // Runs the main looper's pending tasks, so any work the validation posted there is done
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.stateFlow.value
        // With a phone number given, only the missing password is marked.
        assertNull(state.phoneNumberError)
        assertNotNull(state.passwordError)
        // A password without a phone number: the phone is marked.
        viewModel.onEvent(PhoneNumberChanged(""))
        viewModel.onEvent(PasswordChanged("secret1"))
        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.stateFlow.value.phoneNumberError)
        // Neither failed validation reached the server.
        assertTrue(api.requests.isEmpty())
    }
}
