/*
 * Takes SessionViewModel from the started app's Koin, with LocalApi answering every path with the
 * same administrator seller. One test checks the state reached from a kept sign-in; the other
 * checks the event sent once the sellers' restore is asked for. nextEvent polls the events channel
 * on the main thread until something arrives. tearDown puts back StringDesc.localeType, since the
 * first test changes it for the whole process.
 */
package app.seller.state

import app.debt.LocalApi
import app.storage.SharedPrefsStorage
import app.sync3.SellersEventConstants
import app.sync3.SellersViewModel
import com.dalsadex.android.StartApp
import dev.icerock.moko.resources.desc.StringDesc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The session view model as the started app gives it: the kept sign-in and the plans' restore. */
@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {
    /**
     * The market_owner_phone 556 here is what MainState is expected to hold after loading.
     */
    private val reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop",
        "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
        "message":null,"errors":null}"""
    /**
     * Every path gets the same seller answer.
     */
    private val api = LocalApi(forApp = true).also { it.answer = { reply } }
    /**
     * The locale is saved before any test changes it, so tearDown can restore it.
     */
    private val localeType = StringDesc.localeType

    @After
    fun tearDown() {
        StringDesc.localeType = localeType
        stopKoin()
        api.close()
    }

    /** Runs the main thread, where the view model's work resumes, until [done] holds. */
    private fun runMainUntil(done: () -> Boolean) = StartApp.waitUntil(5000, pauseMs = 50, done = done)

    /**
     * tryReceive does not suspend; if nothing arrives within the wait, the result stays null.
     */
    private fun SessionViewModel.nextEvent(): Any? {
        var event: Any? = null
        runMainUntil { events.tryReceive().getOrNull()?.also { event = it } != null }
        return event
    }

    /** OnboardingScreenTest signs in from a signed-out start, and a 401 then signs out. */
    @Test
    fun aKeptSignInLoadsTheMarketInTheKeptLanguage() {
        val storage = GlobalContext.get().get<SharedPrefsStorage>()
        // The token, the phone and the language are stored before the view model is created, so it
        // finds them when it starts.
        storage.putString("bearer_token", "t1")
        storage.putString("phone_number", "998901234567")
        storage.putString("language_code", "uz")
        val viewModel = GlobalContext.get().get<SessionViewModel>()

        runMainUntil { viewModel.stateFlow.value.marketOwnerPhone != null && StringDesc.localeType.systemLocale?.language == "uz" }
        // The expected MainState holds the owner phone from the server's seller and the kept phone
        // number.
        assertEquals(MainState(true, null, true, "556", "998901234567"), viewModel.stateFlow.value)
        // The app speaks the kept language.
        assertEquals("uz", StringDesc.localeType.systemLocale?.language)
    }

    @Test
    fun theSellersPlansRestoreOpensTheWaitScreen() {
        val koin = GlobalContext.get()
        val viewModel = koin.get<SessionViewModel>()
        // No token is kept in this test, so the view model settles on signed out.
        runMainUntil { viewModel.stateFlow.value.isUserSignedIn == false }
        koin.get<SellersViewModel>().onEvent(SellersEventConstants.restorePurchases)
        // The restore sent through SellersViewModel reaches SessionViewModel's events as
        // NoAuthAction.initial.
        assertEquals(NoAuthAction.initial, viewModel.nextEvent())
    }
}
