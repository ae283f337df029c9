package app.seller.state

import app.debt.LocalApi
import app.api.AccountApi
import app.storage.SharedPrefsStorage
import app.sync3.SellersEventConstants
import app.sync3.SellersViewModel
import authorization.AuthorizationStatus
import com.dalsadex.android.StartApp
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The session view model as the started app gives it: the kept sign-in, the server's statuses and the actions. */
@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {
    private var reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop",
        "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
        "message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also { it.answer = { reply } }
    private val localeType = StringDesc.localeType

    @After
    fun tearDown() {
        StringDesc.localeType = localeType
        stopKoin()
        api.close()
    }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(5000, pauseMs = 50, done = done)

    private fun SessionViewModel.nextEvent(): Any? {
        var event: Any? = null
        runMainUntil { events.tryReceive().getOrNull()?.also { event = it } != null }
        return event
    }

    @Test
    fun aKeptSignInLoadsTheMarketA401OpensTheSignInAndAnotherUsersSignInTakesTheirPhone() {
        val koin = GlobalContext.get()
        val storage = koin.get<SharedPrefsStorage>()
        storage.putString("bearer_token", "t1")
        storage.putString("phone_number", "998901234567")
        storage.putString("language_code", "uz")
        val viewModel = koin.get<SessionViewModel>()

        runMainUntil { viewModel.stateFlow.value.marketOwnerPhone != null && StringDesc.localeType.systemLocale?.language == "uz" }
        assertEquals(MainState(true, null, true, "556", "998901234567"), viewModel.stateFlow.value)
        // The app speaks the kept language.
        assertEquals("uz", StringDesc.localeType.systemLocale?.language)

        reply = 401 to """{"success":false,"message":"Unauthenticated.","errors":null}"""
        runBlocking { koin.get<AccountApi>().login("998901234567", "secret") }
        assertEquals(OnAuthStateChanged(AuthorizationStatus.Unauthorized), viewModel.nextEvent())
        assertNull(storage.getString("bearer_token"))

        // Another user signs in: the phone that the crash reporter takes as its user id is theirs.
        storage.putString("bearer_token", "t2")
        storage.putString("phone_number", "998907654321")
        runBlocking { koin.get<app.items2.ItemRepository>().onAuthorized() }
        assertEquals(OnAuthStateChanged(AuthorizationStatus.Authorized), viewModel.nextEvent())
        runMainUntil { viewModel.stateFlow.value.userPhoneNumber == "998907654321" }
        assertEquals("998907654321", viewModel.stateFlow.value.userPhoneNumber)
    }

    @Test
    fun noKeptSignInStaysSignedOutUntilASignInAndTheSellersPlansRestoreOpensTheWaitScreen() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<SessionViewModel>()
        runMainUntil { viewModel.stateFlow.value.isUserSignedIn == false }
        assertEquals(MainState(false, null, true, null, null), viewModel.stateFlow.value)

        koin.get<SellersViewModel>().onEvent(SellersEventConstants.restorePurchases)
        assertEquals(NoAuthAction.initial, viewModel.nextEvent())

        // A sign-in then, its token kept: the session opens the app, reads the sign-in and loads the market.
        val storage = koin.get<SharedPrefsStorage>()
        storage.putString("bearer_token", "t1")
        runBlocking { koin.get<app.items2.ItemRepository>().onAuthorized() }
        assertEquals(OnAuthStateChanged(AuthorizationStatus.Authorized), viewModel.nextEvent())
        runMainUntil { viewModel.stateFlow.value.marketOwnerPhone != null }
        assertEquals(true to "556", viewModel.stateFlow.value.let { it.isUserSignedIn to it.marketOwnerPhone })
    }
}
