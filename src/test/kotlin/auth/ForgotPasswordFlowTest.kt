/*
 * Drives the forgotten-password view model through its state: each test writes the state directly
 * with ForgotPasswordState.copy, calls one step, then reads stateFlow. The failing test gives the
 * API client an HttpClient that cannot connect. The countdown test uses the LocalApi client, which
 * stop closes after each test.
 */
package auth

import app.api.AccountApiClient
import app.debt.LocalApi
import app.items2.ItemRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forgotten-password view model: a failed code request and the resend countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForgotPasswordFlowTest {
    /**
     * LocalApi whose client backs the countdown test, closed in stop after each test.
     */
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
    fun failedCodeRequestShowsTheErrorAndEndsLoading() = runBlocking {
        // Nothing listens on port 1, so the request fails.
        val offline = HttpClient(OkHttp) { defaultRequest { url("http://localhost:1/") } }
        val viewModel = ForgotPasswordViewModel(ItemRepository(AccountApiClient(offline)))
        // The fields are filled before the submit, so submitPhone runs its request with a phone
        // and code set.
        filled(viewModel)

        viewModel.submitPhone()

        // Both values are read as soon as submitPhone returns, so the error and the end of loading
        // must be in the state by then.
        assertNotNull(viewModel.stateFlow.value.errorAlertDialogMessage1)
        assertFalse(viewModel.stateFlow.value.isLoading)
    }

    @Test
    fun resendCountdownRunsDownToZeroAndNotBelow() = runBlocking {
        val viewModel = ForgotPasswordViewModel(ItemRepository(AccountApiClient(api.client)))
        // The timer starts at 1, so one countdown step takes it to 0.
        viewModel.state.update { ForgotPasswordState.copy(it, false, null, null, null, null, null, 1, null, null, null, null, null, 4031) }

        viewModel.resendCountdown()
        assertEquals(0, viewModel.stateFlow.value.timer)
        // At zero a new countdown does nothing.
        viewModel.resendCountdown()
        assertEquals(0, viewModel.stateFlow.value.timer)
    }
}
