package app.sellers.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The sellers list and its seller form as the started app opens them (Menu, Sellers), over a local
 * server: the add button opens the form, a saved seller goes to the server and shows on the list; a
 * found seller opens filled and its edit is sent;
 * the form's rules and the server's errors; the sellers' plan, whose purchase stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellerFormTest {
    private lateinit var activity: Activity
    private val market = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,
        "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val created = """{"success":true,"data":{"seller_id":"00000000-0000-0000-0000-000000000007","email":null,
        "phone":"1901234567","seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS"],"is_active":true,
        "created_at":"2026-01-02T03:04:05Z","updated_at":"2026-01-02T03:04:05Z","deleted_at":null,"synced_at":null},"message":null,"errors":null}"""
    /** The server's answer to a new seller (POST api/seller). */
    private var onCreate = 200 to created
    private val api = LocalApi(forApp = true).also {
        it.answer = { path ->
            when {
                path.startsWith("/api/sync/") -> 200 to synced
                path == "/api/seller" && it.requests.last().startsWith("POST") -> onCreate
                path == "/api/seller" -> 200 to market
                else -> 500 to ""
            }
        }
    }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
    }

    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(20_000, activity, pauseMs = 100, done = done)

    private fun node(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode =
        StartApp.semanticsNodes(activity).first { node ->
            action in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == label })
        }

    private fun click(label: String) {
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(label: String, text: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posts() = api.requests.filter { it.startsWith("POST /api/seller ") }

    private fun openSellers() {
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Sellers" in texts() }
        click("Sellers")
        settle { "Pay" in texts() }
    }

    /** A new seller's button reads "SAVE" once the plan allows another seller, "CREATE" while it doesn't. */
    private fun openForm(button: String = "SAVE") {
        openSellers()
        settle { StartApp.semanticsNodes(activity).any { "New seller" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click("New seller")
        settle { "Phone number" in texts() && button in texts() }
    }

    private fun fill() {
        type("Phone number", "901234567")
        type("Password", "secret1")
        type("Confirm the password", "secret1")
    }

    @Test
    fun theListsAddOpensTheFormAndASavedSellerShowsOnTheList() {
        // The plan allows five sellers: the test's own call on the subscription stand-in.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        openForm()
        // Each right stands in its section's group: the finance section's under "Finance", after the orders' rights.
        val shown = texts()
        assertTrue(shown.toString(), shown.indexOf("Finance") in 0 until shown.indexOf("See the finance section"))
        fill()
        click("See all products")
        // A new seller's submit is the gradient button, its label uppercased (ComposeSectionLambda's variant 4).
        assertTrue(texts().toString(), "SAVE" in texts() && "Save" !in texts())
        click("SAVE")
        // The list's row (ProductItemsContent's SellerItem) shows the phone with the seller's type.
        settle { "1901234567 (Salesman)" in texts() && "SAVE" !in texts() }

        assertTrue(texts().toString(), "1901234567 (Salesman)" in texts() && "SAVE" !in texts())
        val sent = posts().single()
        assertTrue(sent, sent.contains("\"password\":\"secret1\"") && sent.contains("\"password_confirmation\":\"secret1\"") &&
            sent.contains("901234567\"") && sent.contains("\"seller_type\":\"SALESMAN\"") && sent.contains("\"rights\":[\"SEE_ALL_PRODUCTS\"]"))
    }

    @Test
    fun aSellerOfTheListIsFoundOpensFilledAndItsEditGoesToTheServer() {
        // The plan allows two sellers, and the database holds two.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-1-2" to QEntitlement("users-1-2", true, null)))
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        listOf("01" to "554", "02" to "777").forEach { (id, phone) ->
            driver.execute(null, "INSERT INTO sellerEntity VALUES (?, ?, ?, 'SALESMAN', 'SEE_ALL_PRODUCTS', 1, " +
                "'2026-01-01T00:00:00Z', '2026-01-01T00:00:00Z', NULL, NULL)", 3) {
                bindString(0, "00000000-0000-0000-0000-0000000000$id")
                bindString(1, "ann$id@shop.test")
                bindString(2, phone)
            }
        }
        openSellers()
        settle { "554 (Salesman)" in texts() && "777 (Salesman)" in texts() }
        type("Search", "55")
        settle { "777 (Salesman)" !in texts() }
        assertTrue(texts().toString(), "554 (Salesman)" in texts() && "777 (Salesman)" !in texts())

        // A tap opens the seller's form, filled from the database, its phone and email not to be changed; an
        // edit (no plan needed; the button reads "Create" while the sellers fill the plan) is sent without a password.
        click("554 (Salesman)")
        settle { "ann01@shop.test" in StartApp.screenTexts(activity) }
        val disabled = StartApp.semanticsNodes(activity).filter { SemanticsProperties.Disabled in it.config }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(disabled.toString(), "ann01@shop.test" in disabled && disabled.any { it.endsWith("554") })
        onCreate = 200 to created.replace("00000000-0000-0000-0000-000000000007", "00000000-0000-0000-0000-000000000001")
            .replace("\"phone\":\"1901234567\"", "\"phone\":\"554\"").replace("\"email\":null", "\"email\":\"ann01@shop.test\"")
            .replace("\"seller_type\":\"SALESMAN\"", "\"seller_type\":\"ADMINISTRATOR\"")
        // The type's other choice.
        click("Administrator")
        click("Create")
        settle { "Create" !in texts() && "554 (Administrator)" in texts() }
        assertTrue(texts().toString(), "554 (Administrator)" in texts() && "554 (Salesman)" !in texts())
        val sent = posts().single()
        assertTrue(sent, sent.contains("\"seller_id\":\"00000000-0000-0000-0000-000000000001\"") && sent.contains("\"email\":\"ann01@shop.test\"") &&
            sent.contains("\"phone\":\"554\"") && sent.contains("\"seller_type\":\"ADMINISTRATOR\"") && "password" !in sent)
        // An administrator goes without rights (rights would hold them to those alone).
        assertTrue(sent, sent.contains("\"rights\":null"))

        // An edit with a new password and its confirmation sends them with the seller's id.
        click("554 (Administrator)")
        settle { "ann01@shop.test" in StartApp.screenTexts(activity) }
        type("Password", "secret2")
        type("Confirm the password", "secret2")
        click("Create")
        settle { posts().size == 2 }
        val withPassword = posts().last()
        assertTrue(withPassword, withPassword.contains("\"seller_id\":\"00000000-0000-0000-0000-000000000001\"") &&
            withPassword.contains("\"password\":\"secret2\"") && withPassword.contains("\"password_confirmation\":\"secret2\""))
    }

    @Test
    fun theFormsRulesTheUnpaidPlanAndTheServersErrors() {
        // Unpaid (the stand-in's answer): a new seller is past the plan's allowance, so the button reads
        // "CREATE" and the premium plan dialog opens in place of sending.
        openForm("CREATE")
        assertTrue(texts().toString(), "CREATE" in texts() && "SAVE" !in texts())
        fill()
        click("CREATE")
        settle { "Business Plus" in texts() }
        assertTrue(texts().toString(), "Business Plus" in texts() && posts().isEmpty())
        click("Cancel")
        settle { "Business Plus" !in texts() }
        // The dialog again: its plan's advantages, and Start goes on to the sellers list, where the plan is bought.
        click("CREATE")
        settle { "Start" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Add sellers to your market", "Set the rights of each seller")))
        click("Start")
        settle { "Pay" in texts() && "CREATE" !in texts() }

        // With a plan (the form asks again when it opens): empty fields are required and nothing is sent.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        click("New seller")
        settle { "Phone number" in texts() && "SAVE" in texts() }
        click("SAVE")
        settle { texts().count { it == "This field is required" } == 3 }
        assertEquals(texts().toString(), 3, texts().count { it == "This field is required" })
        assertTrue(posts().isEmpty())

        // The server refuses: its field message shows under the phone and in the error dialog; the form stays.
        onCreate = 422 to """{"success":false,"message":"The phone has already been taken.","errors":{"phone":["The phone has already been taken."]}}"""
        fill()
        click("SAVE")
        settle { "The phone has already been taken." in texts() }
        assertTrue(texts().toString(), texts().count { it == "The phone has already been taken." } == 2 && "SAVE" in texts())
        click("OK")
        settle { texts().count { it == "The phone has already been taken." } == 1 }
        assertEquals(1, posts().size)
    }

    @Test
    fun aPurchaseOfTheSellersPlanStaysUnpaid() {
        Qonversion.setTestCatalogue(mapOf(
            "users-1-2" to QProduct("users-1-2", "9.99 USD", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Month)),
            "users-3-5" to QProduct("users-3-5", "19.99 USD", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Month)),
        ), emptyMap())
        openSellers()
        settle { "9.99 USD" in texts() }
        assertTrue(texts().toString(), "9.99 USD" in texts())

        // Offline, the purchase is not tried: the network error shows instead.
        click("Pay")
        settle { "Check your internet connection" in texts() }
        assertTrue(texts().toString(), "Payment error" !in texts())
        click("OK")
        settle { "Check your internet connection" !in texts() }

        // Online, the store stand-in refuses: the failure shows and no plan becomes active.
        StartApp.goOnline(activity)
        click("Pay")
        settle { "Payment error" in texts() }
        assertTrue(texts().toString(), "Payment error" in texts())
        click("Back")
        settle { "Payment error" !in texts() }
        assertFalse(texts().toString(), texts().any { it.startsWith("Available sellers") || it.startsWith("Active until") })

        // "Contact us" on the failure opens the support form.
        click("Pay")
        settle { "Payment error" in texts() }
        click("Contact us")
        settle { "Send" in texts() }
        assertTrue(texts().toString(), "Send" in texts() && "Payment error" !in texts())
    }
}
