package app.orderdetails.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.data.AppDatabase
import app.debt.LocalApi
import app.measure.MeasureUnit
import app.ui9.AppNavHost
import com.dalsadex.android.StartApp
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.File
import java.util.UUID
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An order's details opened in the app's navigation host over the started app's Koin and database: its top bar and its lines' cards. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsScreenTest {
    private val api = LocalApi(forApp = true).apply {
        answer = {
            200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop","currency":"KZT",
                "phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        }
    }
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(5000, activity, pauseMs = 50, done = done)

    /** Clicks the top bar's icon button described as [description]. */
    private fun clickIcon(description: String) {
        StartApp.semanticsNodes(activity).first { node ->
            SemanticsActions.OnClick in node.config && description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Saves order #4 with 3 lamps at 10 (with [photo]), a discount of 10 % (3), a delivery of 5 and a commission of 2 %
     * (30 to pay, as stored), [declined] and on credit where [debt], and opens its details in the app's navigation host.
     */
    private fun openOrder(photo: String? = null, declined: Boolean = false, debt: Boolean = false) {
        StartApp.attachProviders()
        val database = GlobalContext.get().get<AppDatabase>()
        val lamp = UUID.randomUUID()
        val order = UUID.randomUUID()
        val at = Clock.System.now()
        database.productQueries.insert("Lamp", 5.0, 1, 10.0, 6.0, photo, MeasureUnit.PIECES, "4600001", false, null, null, lamp, null)
        database.orderQueries.updateorder(at, order, 30.0, null, 10.0, 3.0, true, 5.0, null, null, null, 2.0, 4L, "4", declined, debt, null, at)
        database.orderQueries.insertorderproduct(order, lamp, 3.0, 10.0, 6.0)

        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "menu_screen", activity) { }
        }
        settle { ::navController.isInitialized }
        navController.navigate("order_details_screen/$order")
        settle { "Lamp" in StartApp.nodeTexts(activity) }
    }

    @Test
    fun theTopBarShowsTheOrderSharesItsInvoiceAndGoesBack() {
        openOrder()
        assertTrue(StartApp.nodeTexts(activity).toString(), "Order #4" in StartApp.nodeTexts(activity))

        // The share action hands the order's PDF invoice, with the seller's market, to the share sheet: the figures that
        // the details show (the line's unit, amount, price and sum, the discount, the delivery, the commission and the total).
        clickIcon("Share invoice")
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        val invoice = PdfReader(File(activity.filesDir, "Invoice #4.pdf").path).use { PdfTextExtractor(it).getTextFromPage(1) }
        listOf("Corner shop, 555", "1 Lamp Pieces 3 10 30", "Total for products30", "Discount: 10%3", "Delivery 5", "Commission 2%0.64", "In total30")
            .forEach { assertTrue(invoice, it in invoice) }

        // Back closes the details.
        clickIcon("Back")
        settle { navController.currentDestination?.route == "menu_screen" }
        assertEquals("menu_screen", navController.currentDestination?.route)
    }

    @Test
    fun aLinesPhotoOpensInFullSize() {
        openOrder(photo = "lamp.png")
        // The photo: the card's clickable node that shows no text or description and has no role.
        StartApp.semanticsNodes(activity).first { node -> SemanticsActions.OnClick in node.config && SemanticsProperties.Text !in node.config &&
            SemanticsProperties.ContentDescription !in node.config && SemanticsProperties.Role !in node.config }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route?.startsWith("full_size_image_screen") == true }
        assertTrue(navController.currentDestination?.route.toString(), navController.currentDestination?.route!!.startsWith("full_size_image_screen"))
    }

    @Test
    fun eachLineIsACardWithItsNameAmountPriceAndSum() {
        openOrder()
        // The name, the amount in the unit, the price in the seller's currency (read after the order) with the sum,
        // and the line's number.
        settle { "Price: 10 KZT, sum: 30" in StartApp.nodeTexts(activity) }
        val texts = StartApp.nodeTexts(activity)
        val card = texts.indexOf("Lamp")
        assertEquals(texts.toString(), listOf("Lamp", "Amount: 3 Pieces", "Price: 10 KZT, sum: 30", "1"), texts.subList(card, card + 4))
        // The totals card, below the lines: the count of lines, the discount's amount, the delivery, the commission as the
        // percent it is (not in the currency), the status and the total to pay.
        StartApp.semanticsNodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(2)
        settle { "To pay" in StartApp.nodeTexts(activity) }
        val totals = StartApp.nodeTexts(activity)
        val first = totals.indexOf("Total number of items")
        assertEquals(totals.toString(), listOf("Total number of items", "1", "Discount", "3 KZT", "Delivery cost", "5 KZT", "Commission", "2 %",
            "Status", "Paid", "To pay", "30 KZT"), totals.subList(first, first + 12))
    }

    @Test
    fun aDeclinedOrderOnCreditShowsAsCanceled() {
        openOrder(declined = true, debt = true)
        StartApp.semanticsNodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(2)
        settle { "Status" in StartApp.nodeTexts(activity) }
        val totals = StartApp.nodeTexts(activity)
        assertEquals(totals.toString(), "Canceled", totals[totals.indexOf("Status") + 1])
    }

    @Test
    fun aReceiptPhotoPickedFromTheGalleryIsCopiedAmongTheInvoicePhotosAndRemoved() {
        openOrder()
        StartApp.tap(activity, "Receipt")
        val picked = File(activity.filesDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(picked)))
        // The order stores its copy (a failed save would take the photo off again and offer Receipt once more).
        settle { GlobalContext.get().get<AppDatabase>().orderQueries.getOrders().executeAsList().single().photo != null }
        assertEquals(1, File(activity.filesDir, "invoice_photos").list().orEmpty().size)
        settle { "Remove" in StartApp.nodeTexts(activity) }
        assertTrue(StartApp.nodeTexts(activity).toString(), "Remove" in StartApp.nodeTexts(activity) && "Receipt" !in StartApp.nodeTexts(activity))
        // Remove takes it off the order, which offers Receipt again, and deletes the order's copy.
        StartApp.tap(activity, "Remove")
        settle { "Receipt" in StartApp.nodeTexts(activity) }
        assertTrue(StartApp.nodeTexts(activity).toString(), "Receipt" in StartApp.nodeTexts(activity) && "Remove" !in StartApp.nodeTexts(activity))
        assertEquals(listOf<String>(), File(activity.filesDir, "invoice_photos").list().orEmpty().toList())
    }

    @Test
    fun cancellingTheOrderAskedFirstDeclinesItAndClosesTheDetails() {
        openOrder()
        StartApp.tap(activity, "Cancel order")
        settle { "Yes" in StartApp.nodeTexts(activity) }
        StartApp.tap(activity, "Yes")
        settle { navController.currentDestination?.route == "menu_screen" }
        assertEquals("menu_screen", navController.currentDestination?.route)
        val declined = (GlobalContext.get().get<app.database.migration.QueryDatabase>() as app.cash.sqldelight.db.SqlDriver).executeQuery(null,
            "SELECT is_decline FROM orderEntity WHERE number = 4", { app.cash.sqldelight.db.QueryResult.Value(if (it.next().value) it.getLong(0) else null) }, 0).value
        assertEquals(1L, declined)
    }
}
