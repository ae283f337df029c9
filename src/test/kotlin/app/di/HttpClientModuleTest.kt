/*
 * Runs the started app's Koin graph against a LocalApi whose answer lambda each test can swap, so
 * every request gets a chosen status code and JSON body. By default every request is refused with
 * a 401. A test resolves AccountApi from Koin, calls it, and then checks three things: what
 * LocalApi recorded, the session status observed through SdkMetadata, and what SharedPrefsStorage
 * holds afterwards. Koin is stopped and the api closed after every test.
 */
package app.di

import app.debt.LocalApi
import adapter.SdkMetadata
import app.api.AccountApi
import app.coroutines.steps.RepositoryFacade
import app.error.ApiException
import app.login.LoginViewModel
import app.storage.SharedPrefsStorage
import authorization.AuthorizationStatus
import app.items2.ItemRepository
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The started app's HTTP client (Koin's network module) and what the app builds on it. */
@RunWith(RobolectricTestRunner::class)
class HttpClientModuleTest {
    /**
     * The default answer lambda reads this field on each request instead of capturing the pair
     * once, so a new value here applies to the next request.
     */
    private var reply = 401 to """{"success":false,"message":"Unauthenticated.","errors":null}"""
    private val api = LocalApi(forApp = true).also { it.answer = { reply } }

    @After
    fun tearDown() {
        // Stopping Koin here means the next test's GlobalContext.get() sees the graph its own app
        // run started.
        stopKoin()
        api.close()
    }

    @Test
    fun theStartedAppResolvesTheSessionAndSignInViewModelsAndTheServerFacade() {
        // Each get below throws if Koin cannot build the type, which fails the test; no further
        // check is needed.
        val koin = GlobalContext.get()
        koin.get<LoginViewModel>()
        koin.get<RepositoryFacade>()
        koin.get<app.seller.state.SessionViewModel>()
    }

    @Test
    fun a401SendsTheStoredTokenThenSignsTheSessionOut() = runBlocking {
        val koin = GlobalContext.get()
        val storage = koin.get<SharedPrefsStorage>()
        storage.putString("bearer_token", "t1")
        storage.putString("language_code", "kz")
        // UNDISPATCHED runs the observer's body at once, up to its first suspension, so the status
        // observation is set up before login sends anything.
        val status = async(start = CoroutineStart.UNDISPATCHED) { koin.get<SdkMetadata>().observe().first() }

        // Under the default 401 reply this returns a failed Result instead of throwing.
        val result = koin.get<AccountApi>().login("79990000000", "secret")

        assertTrue(result.exceptionOrNull() is ApiException)
        // The stored token "t1" goes out with a "Bearer " prefix, and exactly one request is
        // recorded.
        assertEquals(listOf("Bearer t1"), api.authorizations)
        // The app's language goes with each request, for the server's messages.
        assertEquals(listOf("kz"), api.localizations)
        // The 401 also turns the session Unauthorized and removes the stored token; the timeout
        // keeps a status that never comes from hanging the test.
        assertEquals(AuthorizationStatus.Unauthorized, withTimeout(5000) { status.await() })
        assertNull(storage.getString("bearer_token"))
    }

    /**
     * A conflict or a 401 answered, once a sign-in (or the retry's sign-out of the other devices) told the session it is
     * signed in, to a request sent before: no conflict, no sign-out, and the new token stays.
     */
    @Test
    fun aRefusalOfARequestSentBeforeTheSignInChangesNothing() = runBlocking {
        val koin = GlobalContext.get()
        // The same steps run once for a 409 and once for a 401, and the assertion messages name
        // the code of the failing round.
        for (code in listOf(409, 401)) {
            val statuses = mutableListOf<AuthorizationStatus>()
            // Unconfined appends each emitted status without a dispatch, so the list holds the
            // whole sequence seen during the round.
            val watch = launch(Dispatchers.Unconfined) { koin.get<SdkMetadata>().observe().collect { statuses += it } }
            val held = CountDownLatch(1)
            api.requests.clear()
            // The reply is held on the latch until the sign-in below has happened; the 5-second
            // limit stops a round that never counts down from blocking forever.
            api.answer = { held.await(5, TimeUnit.SECONDS); code to """{"success":false,"message":"Refused","errors":null}""" }
            // The call runs off the runBlocking thread, which must stay free to run the sign-in
            // steps while the reply is held.
            val call = async(Dispatchers.IO) { koin.get<AccountApi>().logoutOtherDevices() }
            // Waiting until LocalApi has recorded the request shows it was sent before the new
            // token and onAuthorized.
            withTimeout(5000) { while (api.requests.isEmpty()) delay(10) }
            delay(10)
            koin.get<SharedPrefsStorage>().putString("bearer_token", "new")
            koin.get<ItemRepository>().onAuthorized()
            // Only now does the held refusal reach the app, after the session already counts as
            // signed in.
            held.countDown()
            call.await()
            watch.cancel()
            // The expected sequence is a single Authorized, so any Unauthorized emitted by the
            // late refusal fails the round.
            assertEquals("$code", listOf(AuthorizationStatus.Authorized), statuses)
            assertEquals("$code", "new", koin.get<SharedPrefsStorage>().getString("bearer_token"))
        }
    }
}
