package app.items2

import app.api.AccountApiClient
import app.debt.LocalApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The change-password screen's repository sends the two passwords through AccountApiClient over a
 * real HTTP connection to a local server; sign-in reads the token out of the server's envelope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemRepositoryTest {
    private val api = LocalApi()
    private val repository = ItemRepository(AccountApiClient(api.client))

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun changedPasswordIsPostedWithItsConfirmation() = runBlocking {
        api.reply = 200 to "{}"

        assertTrue(repository.changePassword("secret1", "secret1").isSuccess)

        assertEquals(
            "POST /api/change_password {\"password\":\"secret1\",\"password_confirmation\":\"secret1\"}",
            api.requests.single()
        )
    }

    @Test
    fun loginSendsNameAndPasswordAndReadsTheTokenOrFails() = runBlocking {
        api.reply = 200 to """{"success":true,"data":"token-1","message":null,"errors":null}"""
        assertEquals("token-1", repository.login("998901234567", "pw").getOrThrow())
        assertTrue(api.requests.single(), api.requests.single().startsWith("POST /api/loginV2?name=998901234567&password=pw"))

        // A reply that is not the server's envelope is caught into a failed Result, not thrown.
        api.reply = 500 to "oops"
        assertTrue(repository.login("998901234567", "x").isFailure)
    }
}
