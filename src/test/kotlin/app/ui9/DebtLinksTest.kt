package app.ui9

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import api.ItemRepository
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.movements.PaymentRepository
import app.order2.Order
import app.payment2.Payment
import app.payment2.PaymentType
import app.repository2.FileRepository
import app.time.currentTime
import com.dalsadex.android.StartApp
import customers.Customer
import java.io.File
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import orders.suspend.ProductApiRepository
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Where the debt screens lead (alarms.AlarmOrderEffect, DebtFormScreen, PhotoButtons), through the app's navigation host over the started app's Koin and
 * database: a photo on the debt page or in the debt form opens in full size; the debt page's
 * "Show customer orders" opens the orders list searched by the customer's name.
 */
// A phone's height: the debt page's payments show between its list's top and the orders button at its foot.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class DebtLinksTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single { api.client } }) }
    private val koin = GlobalContext.get()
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

    private fun click(text: String) = StartApp.tap(activity, text)

    /** The debt page's payment photo: the one clickable node that shows neither a text nor a description. */
    private fun photo() = StartApp.semanticsNodes(activity).firstOrNull {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    private fun clickPhoto() {
        // The payments follow the balance card (item 0), once they have loaded.
        settle { runCatching { StartApp.semanticsNodes(activity).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1) }.isSuccess }
        settle { photo() != null }
        photo()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the sign-in graph, so that back has somewhere to go, then [route]. */
    private fun open(route: String) {
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        click("Log in")
        navController.navigate(route)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveCustomer(name: String): Customer {
        val customer = Customer(0.0, 0.0, null, name, "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<ItemRepository>().insert(customer).getOrThrow() }
        return customer
    }

    private fun savePayment(customer: Customer, type: PaymentType, amount: Double, photo: String?) = runBlocking {
        val now = currentTime()
        koin.get<ProductApiRepository>().syncProduct(
            Payment(UUID.randomUUID(), amount, null, customer.customerId, null, type, false, photo, now, now, null, null)).getOrThrow()
    }

    /** Waits for the full-size photo's screen and says which image it was given. */
    private fun fullSizeImage(): String? {
        settle { navController.currentDestination?.route?.startsWith("full_size_image_screen") == true }
        return navController.currentBackStackEntry?.arguments?.getString("image_uri_arg_key")
    }

    @Test
    fun aRepaymentsPhotoOnTheDebtPageOpensInFullSize() {
        val ann = saveCustomer("Ann")
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        savePayment(ann, PaymentType.DEBT, 100.0, null)
        savePayment(ann, PaymentType.REPAYMENT, 40.0, picked.toURI().toString())
        // The app keeps its own copy of the photo among the payments' photos, whose name the payment stores.
        val photo = (koin.get<QueryDatabase>() as SqlDriver).executeQuery(null, "SELECT photo FROM paymentEntity WHERE type = 'REPAYMENT'",
            { c -> c.next(); QueryResult.Value(c.getString(0)) }, 0).value
        open(withArguments("debt_details_screen", ann.customerId))
        clickPhoto()
        assertEquals(File(File(RuntimeEnvironment.getApplication().filesDir, "payment_photos"), photo!!).path, fullSizeImage())
    }

    @Test
    fun aPulledRepaymentsPhotoOpensFromThePaymentsPhotos() {
        val ann = saveCustomer("Ann")
        val now = currentTime()
        // As the sync keeps the server's page: the photo's bare name, its bytes among the payments' photos.
        val copy = File(RuntimeEnvironment.getApplication().filesDir, "payment_photos/receipt.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        runBlocking { koin.get<FileRepository>().deleteAll(listOf(
            Payment(UUID.randomUUID(), 40.0, null, ann.customerId, null, PaymentType.REPAYMENT, false, "receipt.jpg", now, now, null, now))).getOrThrow() }
        open(withArguments("debt_details_screen", ann.customerId))
        clickPhoto()
        assertEquals(copy.path, fullSizeImage())
    }

    @Test
    fun aPhotoChosenInTheDebtFormOpensInFullSize() {
        open("debt_form_screen")
        settle { "Gallery" in texts() }
        click("Gallery")
        val picked = android.net.Uri.fromFile(File(activity.filesDir, "debt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(picked))
        settle { "Photo" in texts() }
        click("Photo")
        assertEquals(picked.toString(), fullSizeImage())
    }

    @Test
    fun showCustomerOrdersOpensTheOrdersListSearchedByTheCustomersName() {
        val ann = saveCustomer("Ann")
        val bob = saveCustomer("Bob")
        runBlocking {
            listOf(ann to "17", bob to "18").forEach { (customer, number) ->
                koin.get<PaymentRepository>().processOrder(
                    Order(UUID.randomUUID(), null, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, 1L, number, false, false, 25.0, currentTime()),
                    persistentListOf(), null).getOrThrow()
            }
        }
        savePayment(ann, PaymentType.DEBT, 100.0, null)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { "Show customer orders" in texts() && "Ann" in texts() }
        click("Show customer orders")
        settle { texts().any { it.startsWith("Order #17 ") } }
        assertEquals("Ann", navController.currentBackStackEntry?.getDecodedBundleString("customer_name_arg_key", true))
        // The list starts searched by her name: her order, not Bob's, and her name in the search field.
        assertTrue(texts().toString(), texts().any { it.startsWith("Order #17 ") } && texts().none { it.startsWith("Order #18 ") })
        assertTrue(StartApp.screenTexts(activity).toString(), "Ann" in StartApp.screenTexts(activity))
    }
}
