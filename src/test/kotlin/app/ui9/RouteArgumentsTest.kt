package app.ui9

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.barcode.BarcodeEventAdapter
import app.checkout.BarcodeDetected
import app.checkout.BarcodeScannerViewModel
import app.debt.LocalApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A route's arguments reach their screen as the opener sent them, through the app's navigation host
 * over the started app's Koin and database: a typed customer name with '?', '#' and '%' (the free
 * text of a route of several arguments, Base64 as the destinations read it) and a
 * picked photo's URI with an escape in it (URI-encoded by withArguments); a new product's model and
 * scanned code with '?' and '#' reach the product form.
 */
@RunWith(RobolectricTestRunner::class)
class RouteArgumentsTest {
    private val api = LocalApi()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(4000, done = done)

    /** Opens the sign-in graph, so that back has somewhere to go, then [route]. */
    private fun open(route: String) {
        loadKoinModules(module { single { api.client } })
        StartApp.attachProviders()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        settle { ::navController.isInitialized }
        StartApp.tap(activity, "Log in")
        navController.navigate(route)
    }

    private fun openDebtForm() {
        open("debt_form_screen")
        settle { "New debt" in texts() }
    }

    @Test
    fun aTypedNameGoesToTheCustomerFormAsTyped() {
        val name = "Who? #2 50%"
        openDebtForm()
        StartApp.typeInto(activity, "Customer", name)
        StartApp.tap(activity, "Add")
        settle { "New customer" in texts() && name in StartApp.screenTexts(activity) }
        assertTrue(StartApp.screenTexts(activity).toString(), name in StartApp.screenTexts(activity))
        StartApp.tap(activity, "Create customer")
        val driver: SqlDriver = GlobalContext.get().get<QueryDatabase>()
        fun stored() = driver.executeQuery(null, "SELECT name FROM customerEntity", { c ->
            val names = mutableListOf<String>()
            while (c.next().value) names += c.getString(0)!!
            QueryResult.Value(names.toList())
        }, 0).value
        settle { stored().isNotEmpty() }
        assertEquals(listOf(name), stored())
    }

    @Test
    fun aPickedPhotosUriOpensInFullSizeAsPicked() {
        openDebtForm()
        StartApp.tap(activity, "Gallery")
        val picked = "content://com.android.providers.media.documents/document/image%3A1000"
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(picked)))
        settle { "Photo" in texts() }
        StartApp.tap(activity, "Photo")
        settle { navController.currentDestination?.route?.startsWith("full_size_image_screen") == true }
        assertEquals(picked, navController.currentBackStackEntry?.arguments?.getString("image_uri_arg_key"))
    }

    @Test
    fun aNewProductsModelAndScannedCodeReachTheProductFormAsSent() {
        // A QR code's text as the scanner hands it on, and a typed model, as the product form's openers build the route.
        val code = "https://shop.example/p?id=7#x"
        // With barcodes on, the form has its own scan action.
        runBlocking { GlobalContext.get().get<app.coroutines2.SettingsGateway>().setNotifications(true).getOrThrow() }
        open(app.route.BarcodeUrlBuilder.build(model = "Tea? 50%", barcode = code))
        settle { listOf("Tea? 50%", code).all { it in StartApp.screenTexts(activity) } }
        assertTrue(StartApp.screenTexts(activity).toString(), listOf("Tea? 50%", code).all { it in StartApp.screenTexts(activity) })

        // The form's scan of another code replaces the sent one, which the form back in view does not bring back.
        StartApp.semanticsNodes(activity, true).last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Barcode") && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        settle { StartApp.screenViewModel<BarcodeScannerViewModel>(activity) != null }
        BarcodeEventAdapter(StartApp.screenViewModel<BarcodeScannerViewModel>(activity)!!)(BarcodeDetected("4601234567890"))
        settle { navController.currentDestination?.route!!.startsWith("product_management_screen") && "4601234567890" in StartApp.screenTexts(activity) }
        StartApp.waitUntil(500, activity)
        assertTrue(StartApp.screenTexts(activity).toString(), "4601234567890" in StartApp.screenTexts(activity) && code !in StartApp.screenTexts(activity))
    }
}
