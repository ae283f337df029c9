package com.dalsadex.android.orders.form

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.movements.PaymentRepository
import app.order2.Order
import app.time.currentTime
import app.ui9.AppNavHost
import app.ui9.withArguments
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import products.form.Product

/**
 * The order form's effects through its collector, for a user with 20 orders kept: the ad that is then
 * due (the ad SDKs' stand-ins serve none) and the success screen, in the started app's navigation host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class OrderFormAdsTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController
    private val routes = mutableListOf<String>()

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        api.close()
        koin.get<QueryDatabase>().close()
        stopKoin()
        StartApp.lifecycleAwareFrames()
    }

    private fun texts() = StartApp.semanticsNodes(activity).flatMap { it.texts() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun settle(done: () -> Boolean = { false }) = StartApp.waitUntil(3000, done = done)

    private fun act(label: String, text: String? = null) {
        // "Amount" is the order line's amount, the field after its "-".
        val all = StartApp.semanticsNodes(activity)
        val node = (if (label == "Amount") all.drop(all.indexOfFirst { "-" in it.texts() }) else all.filter { node -> node.texts().any { it.startsWith(label) } })
            .first { node -> (if (text == null) SemanticsActions.OnClick else SemanticsActions.SetText) in node.config }
        if (text == null) node.config[SemanticsActions.OnClick].action!!() else node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Keeps 20 orders, opens a new order form, fills a line of a product in stock and saves it. */
    private fun saveAnOrderAfterTwenty() {
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        runBlocking {
            koin.get<Gateway>().queueList(listOf(tea)).getOrThrow()
            for (number in 1L..20L) {
                koin.get<PaymentRepository>().processOrder(Order(UUID.randomUUID(), null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, number,
                    "$number", false, false, 5.0, currentTime()), persistentListOf(), null).getOrThrow()
            }
        }
        // The line's products drop down in a popup.
        StartApp.waitingEndlessFrames()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        settle { ::navController.isInitialized }
        navController.addOnDestinationChangedListener { _, destination, _ -> routes += destination.route.orEmpty() }
        navController.navigate(withArguments("order_form_screen", UUID.randomUUID()))
        settle { "Send" in texts() }
        StartApp.pickLineProduct(activity, "Green", "Green tea")
        act("Amount", "1")
        act("Send")
    }

    @Test
    fun anUnpaidUsersSavedOrderWaitsOnTheCountdownInPlaceOfTheAdThenOpensItsSuccessScreen() {
        // The market's profile can't be had: the seller counts as no salesman, and the billing stand-in has no plan.
        api.reply = 500 to ""
        saveAnOrderAfterTwenty()
        // No ad loads, so the form opens the countdown in its place; after the wait the form opens the success screen.
        settle { routes.any { it.startsWith("order_form_success_screen") } }

        val countdown = routes.indexOf("count_down_timer_screen")
        assertTrue(routes.toString(), countdown >= 0)
        assertTrue(routes.toString(), routes.indexOfFirst { it.startsWith("order_form_success_screen") } > countdown)
        assertTrue(navController.currentDestination?.route!!.startsWith("order_form_success_screen"))
        // The saved form has closed under it.
        assertFalse(navController.currentBackStack.value.any { it.destination.route.orEmpty().startsWith("order_form_screen") })
    }

    @Test
    fun aSalesmanSeesNoAdAndGoesStraightToTheSuccessScreen() {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},
            "message":null,"errors":null}"""
        saveAnOrderAfterTwenty()
        settle { routes.any { it.startsWith("order_form_success_screen") } }

        assertTrue(routes.toString(), routes.any { it.startsWith("order_form_success_screen") })
        assertFalse(routes.toString(), "count_down_timer_screen" in routes)
    }
}
