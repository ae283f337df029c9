/*
 * Signs in through LoginViewModel, taken from the started app's Koin, against a LocalApi server.
 * That server's login path returns the mutable loginReply and every other path returns an
 * administrator seller. signIn sends the country code, phone, password and validate-and-login
 * events in that order. The test then polls the main thread until the error dialog message
 * appears, and checks the state's fields and that SharedPrefsStorage has kept neither the token
 * nor the phone.
 */
package app.remote

import app.debt.LocalApi
import app.flow6.DynamicString
import app.login.CountryPhoneCodeSelected
import app.login.LoginActionEvent
import app.login.LoginViewModel
import app.login.PasswordChanged
import app.login.PhoneNumberChanged
import app.storage.SharedPrefsStorage
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The sign-in of the started app refused by the server: LoginViewModel, ItemRepository.login, RemoteDataSource.submitPair. */
@RunWith(RobolectricTestRunner::class)
class SignInTokenTest {
    /**
     * This is a var so a test can set a refusal before signing in; by default the answer is a
     * success carrying a token.
     */
    private var loginReply = 200 to """{"success":true,"data":"token-1","message":null,"errors":null}"""
    private val marketReply = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop",
        "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
        "message":null,"errors":null}"""
    /**
     * The lambda reads loginReply when each request arrives, so an assignment made after
     * construction still takes effect.
     */
    private val api = LocalApi(forApp = true).apply { answer = { path -> if (path == "/api/loginV2") loginReply else 200 to marketReply } }

    @After
    fun tearDown() {
        stopKoin()
        api.close()
    }

    /** Runs the main thread, where the view models' work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(5000, pauseMs = 50, done = done)

    /**
     * Takes a fresh view model from Koin each time it is called.
     */
    private fun signIn(password: String): LoginViewModel {
        val viewModel = GlobalContext.get().get<LoginViewModel>()
        viewModel.onEvent(CountryPhoneCodeSelected("998"))
        viewModel.onEvent(PhoneNumberChanged("901234567"))
        viewModel.onEvent(PasswordChanged(password))
        viewModel.onEvent(LoginActionEvent.validateAndLogin)
        return viewModel
    }

    @Test
    fun aRefusedSignInShowsTheErrorAndKeepsNothing() {
        loginReply = 422 to """{"success":false,"message":"Wrong password","errors":{"name":["Check the phone"],"password":["Wrong password"]}}"""
        val viewModel = signIn("wrong")
        // The wait's result is ignored; if the message never arrives, the assertions below fail
        // instead.
        runMainUntil { viewModel.stateFlow.value.errorAlertDialogMessage != null }

        // The server's message, and its field errors under their fields.
        assertEquals(DynamicString("Wrong password"), viewModel.stateFlow.value.errorAlertDialogMessage)
        // The server's "name" errors land in phoneNumberError and its "password" errors in
        // passwordError.
        assertEquals(listOf(DynamicString("Check the phone"), DynamicString("Wrong password")),
            listOf(viewModel.stateFlow.value.phoneNumberError, viewModel.stateFlow.value.passwordError))
        assertFalse(viewModel.stateFlow.value.isLoading)
        val storage = GlobalContext.get().get<SharedPrefsStorage>()
        // Neither the bearer_token key nor the phone_number key is written after a refusal.
        assertNull(storage.getString("bearer_token"))
        assertNull(storage.getString("phone_number"))

        // Dismissing the dialog clears only its message.
        viewModel.onEvent(LoginActionEvent.dismissError)
        assertNull(viewModel.stateFlow.value.errorAlertDialogMessage)
        // The typed phone and the password's field error remain after the dialog is dismissed.
        assertEquals("901234567" to DynamicString("Wrong password"), viewModel.stateFlow.value.let { it.phoneNumber to it.passwordError })
    }
}
