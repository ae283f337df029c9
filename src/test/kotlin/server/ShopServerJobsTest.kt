package server

import app.sync.SyncStatus
import app.sync.SyncViewModel
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.AccountApi
import app.coroutine2.Fetcher
import app.data.SellersRepository
import app.flow3.FormViewModel
import app.onboarding2.MarketType
import app.permissions.Permission
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.SellerType
import auth.requests.RegisterRequest
import com.dalsadex.android.StartApp
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.items2.ItemRepository as AccountRepository

/**
 * The started app against the stub server, each job end to end through the app's screens: the
 * forgotten password set again, the password changed in the settings, a seller made in the seller
 * form; each then checked by the server's next answer (a sign-in, the seller's market).
 */
@RunWith(RobolectricTestRunner::class)
class ShopServerJobsTest {
    private val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }.also { StartApp.dropEarlierSingles() }
    private var activity: Activity? = null
    private val phone = "998901234567"

    @After
    fun stop() {
        activity?.let(StartApp::destroy)
        stopKoin()
        System.clearProperty("dalsadex.server.url")
        server.close()
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
    }

    private fun accounts() = GlobalContext.get().get<AccountRepository>()

    /** The market registered through the app's account repository (which signs it in), or on the server alone. */
    private fun register(signIn: Boolean) = runBlocking {
        val request = RegisterRequest(phone, "a@b.uz", "secret1", "secret1", "Corner shop", MarketType.RETAIL, "UZS")
        if (signIn) accounts().registerPassword(request).getOrThrow() else GlobalContext.get().get<AccountApi>().register(request).getOrThrow()
    }

    private fun open(first: String) = StartApp.openLauncherActivity().also { activity = it }.also { settle { first in texts() } }

    /** Opens the app signed out; the start's sync answers 401s behind the onboarding, each signing out: go on once it has ended. */
    private fun openSignedOut(first: String) {
        open(first)
        settle { GlobalContext.get().get<SyncViewModel>().stateFlow.value == SyncStatus.FAILED }
    }

    private fun texts() = StartApp.nodeTexts(activity!!)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(20_000, activity, pauseMs = 100, done = done)

    /** The clickable node with [label], a shown one first (a page the pager turned from has no size). */
    private fun node(label: String): SemanticsNode = StartApp.semanticsNodes(activity!!).filter { node ->
        SemanticsActions.OnClick in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
    }.sortedBy { it.boundsInRoot.width == 0f }.first()

    private fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the shown text fields, in screen order (a page the pager turned from has no size). */
    private fun type(vararg texts: String) = StartApp.typeIntoShownFields(activity!!, *texts)

    private fun signIn(password: String): Boolean {
        type("998", "901234567", password)
        click("Log in")
        return settle { "Search orders" in texts() }
    }

    @Test
    fun aForgottenPasswordIsSetAgainAndSignsIn() {
        // The device's id, which the server's reset goes by (the code's phone is confirmed for this device).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        register(signIn = false)
        openSignedOut("Log in")
        click("Log in")
        settle { "Forgot your password?" in texts() }
        click("Forgot your password?")
        settle { "Reset password" in texts() }

        // A phone that no account has is refused: the alert, and after its OK the error under the field.
        type("998", "901234560")
        click("Continue")
        assertTrue(texts().toString(), settle { "No account has this phone" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "No account has this phone" in texts())
        type("998", "901234567")
        click("Continue")
        settle { "Confirmation code" in texts() }
        val code = server.calls.getValue(phone)
        // A wrong code is refused under the code field.
        type(if (code == "0000") "1111" else "0000")
        click("Continue")
        assertTrue(texts().toString(), settle { "The code is wrong" in texts() })
        click("OK")
        // The dialog closed, the error stays under the field.
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The code is wrong" in texts())
        type(code)
        click("Continue")
        settle { "The code is wrong" !in texts() && StartApp.semanticsNodes(activity!!, false).count { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f } == 2 }

        // Passwords that differ are refused under the confirmation (the page is the registration's, with its button).
        type("secret2", "secret3")
        click("Complete registration")
        assertTrue(texts().toString(), settle { "The passwords differ" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The passwords differ" in texts())
        type("secret2", "secret2")
        click("Complete registration")
        // The sign-in page alone: while the navigation turns back, the reset page's fields are still shown beside it.
        assertTrue(texts().toString(), settle { "Forgot your password?" in texts() && "Reset password" !in texts() })
        // The changed password identified the user by the phone in the subscription service (IdentifyUserEffect).
        assertEquals(phone, StartApp.qonversionIdentity())
        // The sync that the app's start runs, refused without a sign-in, has run out, its last refusal answered: a
        // refusal answered after the sign-in signs it out again.
        settle { synchronized(server) { server.requests.any { it.startsWith("GET /api/sync/sellers") } } }
        StartApp.waitUntil(1_000, activity, pauseMs = 100)
        val signedIn = signIn("secret2")
        assertTrue("${server.requests} ${texts()}", signedIn)
        assertTrue(runBlocking { accounts().login(phone, "secret1") }.isFailure)
    }

    @Test
    fun aPasswordChangedInTheSettingsSignsInInsteadOfTheOld() {
        register(signIn = true)
        open("Menu")
        click("Menu")
        settle { "Settings" in texts() }
        click("Settings")
        settle { "Change password" in texts() }
        click("Change password")
        settle { "Confirm the password" in texts() }
        // No password is refused under the password; passwords that differ under the confirmation.
        click("Save")
        assertTrue(texts().toString(), settle { "The password is required" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The password is required" in texts())
        type("secret2", "secret3")
        click("Save")
        assertTrue(texts().toString(), settle { "The passwords differ" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The passwords differ" in texts())
        type("secret2", "secret2")
        click("Save")
        assertTrue(texts().toString(), settle { "Password changed" in texts() })

        assertTrue(runBlocking { accounts().login(phone, "secret1") }.isFailure)
        assertTrue(runBlocking { accounts().login(phone, "secret2") }.isSuccess)
        // The notice's OK closes it; the screen's back arrow returns to the settings.
        click("OK")
        assertTrue(texts().toString(), settle { "Password changed" !in texts() })
        click("Back")
        assertTrue(texts().toString(), settle { "Change language" in texts() && "Confirm the password" !in texts() })
    }

    @Test
    fun aSellerMadeInTheFormSignsInToTheMarketWithItsRights() {
        register(signIn = true)
        // The plan allows five sellers: the test's own call on the subscription stand-in.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        open("Menu")
        click("Menu")
        settle { "Sellers" in texts() }
        click("Sellers")
        settle { StartApp.semanticsNodes(activity!!).any { "New seller" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click("New seller")
        settle { "SAVE" in texts() }
        StartApp.typeInto(activity!!, "Phone number", "901234568")
        StartApp.typeInto(activity!!, "Password", "seller1")
        StartApp.typeInto(activity!!, "Confirm the password", "seller2")
        click("See all products")
        // Passwords that differ are refused under the confirmation.
        click("SAVE")
        assertTrue(texts().toString(), settle { "The passwords differ" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The passwords differ" in texts())
        StartApp.typeInto(activity!!, "Confirm the password", "seller1")
        click("SAVE")
        // The list's row shows the new seller's phone and type.
        settle { "SAVE" !in texts() && texts().any { it.endsWith("901234568 (Salesman)") } }
        val sellerPhone = texts().single { it.endsWith("901234568 (Salesman)") }.substringBefore(" ")

        // The seller signs in with the form's phone and password, to the owner's market, with the rights given.
        runBlocking { accounts().login(sellerPhone, "seller1").getOrThrow() }
        val market = runBlocking { GlobalContext.get().get<Fetcher>().fetch().getOrThrow() }
        assertEquals(listOf("Corner shop", phone, SellerType.SALESMAN, setOf(Permission.SEE_ALL_PRODUCTS)),
            listOf(market.marketName, market.marketOwnerPhone, market.sellerType, market.rights))
    }

    @Test
    fun anAdministratorMadeAsTheFormSendsItSignsInWithEveryRight() {
        register(signIn = true)
        // The seller form sends an administrator without rights (SellersRepository.createSeller, as its save does).
        runBlocking {
            GlobalContext.get().get<SellersRepository>().createSeller(
                RegisterSellerRequest(null, "901234569", "admin1", "admin1", SellerType.ADMINISTRATOR, null)).getOrThrow()
            accounts().login("901234569", "admin1").getOrThrow()
        }
        val market = runBlocking { GlobalContext.get().get<Fetcher>().fetch().getOrThrow() }
        assertEquals(SellerType.ADMINISTRATOR, market.sellerType)
        assertTrue("${market.rights}", Permission.values().all { FormViewModel.hasPermission(market, it) })
    }

    @Test
    fun anAccountSignedInOnAnotherDeviceShowsTheConflictWhoseRetrySignsTheOtherOut() {
        register(signIn = true)
        // Another device signs in to the account: this one's requests are refused (409) from then on.
        runBlocking { GlobalContext.get().get<AccountApi>().login(phone, "secret1").getOrThrow() }
        open("Retry")
        assertTrue(texts().toString(), texts().containsAll(listOf("No data", "Nothing to show yet", "Retry")))
        click("Retry")
        // The other device is signed out on the server, and the app goes on here, on the orders list.
        settle { synchronized(server) { "GET /api/logout_other_devices" in server.requests } && "Search orders" in texts() }
        StartApp.waitUntil(2_000, activity, pauseMs = 100)
        assertTrue(server.requests.toString(), synchronized(server) { "GET /api/logout_other_devices" in server.requests })
        assertTrue(texts().toString(), "Search orders" in texts() && "Retry" !in texts())
    }

    @Test
    fun aConflictsRetryThatCannotReachTheServerKeepsTheConflict() {
        register(signIn = true)
        runBlocking { GlobalContext.get().get<AccountApi>().login(phone, "secret1").getOrThrow() }
        open("Retry")
        server.close()
        click("Retry")
        StartApp.waitUntil(2_000, activity, pauseMs = 100)
        assertTrue(texts().toString(), "Retry" in texts() && "Search orders" !in texts())
    }

    @Test
    fun aMarketRegisteredInTheFormsSignsInWithItsNameAndCurrency() {
        register(signIn = false)
        openSignedOut("Register")
        click("Register")
        settle { "Registration" in texts() }
        // A phone or an e-mail that has an account is refused at the first step: the alert, then the error under its field.
        type("998", "901234567", "shop@example.uz")
        click("Continue")
        assertTrue(texts().toString(), settle { "The phone is taken" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The phone is taken" in texts())
        type("998", "901234569", "a@b.uz")
        click("Continue")
        assertTrue(texts().toString(), settle { "The email is taken" in texts() })
        click("OK")
        assertTrue(texts().toString(), settle { "OK" !in texts() } && "The email is taken" in texts())

        type("998", "901234569", "shop2@example.uz")
        click("Continue")
        settle { "Market name" in texts() }
        type("Second shop")
        click("Currency")
        val currency = Regex("^[A-Z]{3} ")
        settle { texts().count { currency.containsMatchIn(it) } > 1 }
        // The picker's search bar narrows the list to the currencies that match its query.
        StartApp.semanticsNodes(activity!!, false).last { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("UZS"))
        assertTrue(texts().toString(), settle { texts().filter { currency.containsMatchIn(it) }.map { it.take(3) } == listOf("UZS") })
        // Its close icon (the field's one unlabelled button) empties the query, and the whole list is back.
        fun field() = StartApp.semanticsNodes(activity!!, false).last { SemanticsActions.SetText in it.config }
        StartApp.semanticsNodes(activity!!, false).last { node ->
            SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config && field().boundsInRoot.contains(node.boundsInRoot.center)
        }.config[SemanticsActions.OnClick].action!!()
        assertTrue(texts().toString(), settle { texts().count { currency.containsMatchIn(it) } > 1 && field().config[SemanticsProperties.EditableText].text.isEmpty() })
        val choice = texts().first { currency.containsMatchIn(it) }
        click(choice)
        settle { choice.take(3) in texts() }
        click("Continue")
        settle { "Confirm the password" in texts() }
        // The server's refusal of the last step keeps the page, with its error shown.
        type("secret9", "secret8")
        click("Complete registration")
        assertTrue(texts().toString(), settle { "The passwords differ" in texts() })
        click("OK")
        assertTrue(texts().toString(), "Confirm the password" in texts())
        type("secret9", "secret9")
        click("Complete registration")
        // The new account is signed in: the app opens on the orders list, and its token is kept.
        assertTrue(texts().toString(), settle { "Search orders" in texts() })
        // The registered user is identified by the phone in the subscription service.
        assertEquals("998901234569", StartApp.qonversionIdentity())
        val market = runBlocking { GlobalContext.get().get<Fetcher>().fetch().getOrThrow() }
        assertEquals(listOf("Second shop", choice.take(3), "998901234569"), listOf(market.marketName, market.currencyCode, market.marketOwnerPhone))
    }
}
