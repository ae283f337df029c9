package auth

import app.api.AccountApiClient
import app.debt.LocalApi
import app.items2.ItemRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forgotten-password steps of its view model: the phone gets a code, the code is checked, the new password is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForgotPasswordFlowTest {
    private val api = LocalApi()

    @After
    fun stop() {
        api.close()
    }

    private fun filled(viewModel: ForgotPasswordViewModel) = viewModel.state.update {
        // Phone, country code, code, password and its confirmation (mask bits 2, 8, 16, 128, 512 clear).
        ForgotPasswordState.copy(it, false, "901234567", null, "998", "1234", null, 0, "new1", null, "new1", null, null, 3429)
    }

    @Test
    fun phoneCodeAndNewPasswordAreSentInTurn() = runBlocking {
        val viewModel = ForgotPasswordViewModel(ItemRepository(AccountApiClient(api.client)))
        filled(viewModel)
        api.reply = 200 to "{}"

        val phone = async { viewModel.submitPhone() }
        assertSame(OnDismissDialog.instance, viewModel.events.receive())
        phone.await()
        val code = async { viewModel.sendVerificationCode() }
        assertSame(OnDismissDialog.instance, viewModel.events.receive())
        code.await()
        val password = async { viewModel.submitPasswordChange() }
        assertEquals(OnResetPasswordSuccess("998901234567"), viewModel.events.receive())
        password.await()

        assertEquals(
            listOf(
                "POST /api/call_password {\"phone\":\"998901234567\"}",
                "POST /api/confirm_phone {\"phone\":\"998901234567\",\"code\":\"1234\"}",
                "POST /api/change_password {\"password\":\"new1\",\"password_confirmation\":\"new1\"}",
            ),
            api.requests,
        )
        assertFalse(viewModel.stateFlow.value.isLoading)
    }

    @Test
    fun failedCodeRequestShowsTheErrorAndEndsLoading() = runBlocking {
        // Nothing listens on port 1, so the request fails.
        val offline = HttpClient(OkHttp) { defaultRequest { url("http://localhost:1/") } }
        val viewModel = ForgotPasswordViewModel(ItemRepository(AccountApiClient(offline)))
        filled(viewModel)

        viewModel.submitPhone()

        assertNotNull(viewModel.stateFlow.value.errorAlertDialogMessage1)
        assertFalse(viewModel.stateFlow.value.isLoading)
    }

    @Test
    fun resendCountdownRunsDownToZeroAndNotBelow() = runBlocking {
        val viewModel = ForgotPasswordViewModel(ItemRepository(AccountApiClient(api.client)))
        viewModel.state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, 1, null, null, null, null, null, 4031) }

        viewModel.resendCountdown()
        assertEquals(0, viewModel.stateFlow.value.timer)
        // At zero a new countdown does nothing.
        viewModel.resendCountdown()
        assertEquals(0, viewModel.stateFlow.value.timer)
    }
}
