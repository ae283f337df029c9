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
 * real HTTP connection to a local server (the sign-in is app.remote.SignInTokenTest).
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
}
