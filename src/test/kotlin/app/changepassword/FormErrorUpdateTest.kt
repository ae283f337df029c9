/*
 * Runs the change-password view model through a request that fails. The test writes the typed
 * values straight into its state, runs FormErrorUpdate once, and reads the state that results. The
 * HTTP client points at a local port with no listener, so the call fails without any server.
 */
package app.changepassword

import app.api.AccountApiClient
import app.flow6.StringRes
import app.items2.ItemRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The change-password form whose request fails shows the error in its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormErrorUpdateTest {
    /**
     * Writes the form's fields straight into the state flow and skips the view model's input
     * handling. The password and its confirmation are set to "a" and "b".
     */
    private fun typed(viewModel: ChangePasswordViewModel, password: String, confirmation: String) = viewModel.state.update {
        ChangePasswordState.copy(it, false, password, null, confirmation, null, null, false, 117)
    }

    @Test
    fun failedRequestShowsTheErrorAndEndsLoading() = runBlocking {
        // Nothing listens on port 1, so the request fails.
        val offline = HttpClient(OkHttp) { defaultRequest { url("http://localhost:1/") } }
        val viewModel = ChangePasswordViewModel(ItemRepository(AccountApiClient(offline)))
        typed(viewModel, "a", "b")

        // The assertions read the state right after this call and don't wait, so they rely on the
        // update being finished when the call returns.
        FormErrorUpdate(viewModel)()

        val state = viewModel.stateFlow.value
        assertFalse(state.showPasswordChangedSuccessfullyDialog)
        assertFalse(state.isPasswordLoading)
        assertNotNull(state.errorAlertDialogMessage as? StringRes)
        // The failure keeps what the user typed.
        assertEquals("a", state.password)
    }
}
