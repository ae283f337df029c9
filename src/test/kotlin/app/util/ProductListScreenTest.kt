package app.util

import com.dalsadex.android.StartApp
import android.os.Looper
import android.view.MotionEvent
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
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.ui9.AppNavHost
import app.ui9.getDecodedBundleString
import app.ui9.withArguments
import checkout.ProductItem
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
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
import products.form.Product

/**
 * The order preview opened through the app's navigation host on its route, its cart view model from
 * the started app's Koin, the products from the app's database.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListScreenTest {
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        koin.get<QueryDatabase>().close()
        stopKoin()
        StartApp.lifecycleAwareFrames()
    }

    /** The nodes of the activity, its dialogs and its popup windows (the product sheet's drop-down). */
    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged) + StartApp.popupNodes(merged)

    /** Clicks the first of [nodes] that is a clickable image (no text, no description) and checks that the photo opens full size. */
    private fun clickPhotoAndSeeItFullSize(nodes: List<SemanticsNode>) {
        nodes.first { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Text !in node.config && SemanticsProperties.ContentDescription !in node.config
        }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route!!.startsWith("full_size_image_screen") }
        assertTrue(navController.currentDestination?.route!!, navController.currentDestination?.route!!.startsWith("full_size_image_screen"))
    }

    private fun texts() = nodes(false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    // The lazy list takes its new lines in a layout pass.
    private fun settle(done: () -> Boolean = { false }) = StartApp.waitUntil(2000, activity, done = done)

    private fun click(text: String) {
        nodes(true).last { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(text: String) {
        nodes(false).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun product(model: String, price: Double, discountProhibited: Boolean = false) =
        Product(UUID.randomUUID(), model, 10.0, 2L, price, 8.0, "product_photos/$model.jpg", MeasureUnit.values().first(), null, discountProhibited)

    private fun open(items: List<ProductItem>) {
        // The product sheet's drop-down is a popup.
        StartApp.waitingEndlessFrames()
        activity = StartApp.launch(ComponentActivity::class.java)
        // The list as JSON, in the route as the order form puts it (withArguments encodes it).
        val route = withArguments("order_preview_screen", Json.encodeToString(ListSerializer(ProductItem.serializer()), items))
        // From the sign-in screen, which stands here for the order form that opens the preview.
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
        navController.navigate(route)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOrderFormsItemsShowAndASavedProductIsFoundAndAdded() {
        val coffee = product("Coffee & milk", 4.0)
        val tea = product("Green tea", 12.5)
        runBlocking { koin.get<Gateway>().queueList(listOf(coffee, tea)).getOrThrow() }
        open(listOf(ProductItem(selectedProduct = coffee, model = "Coffee & milk", amount = "3", price = 4.0)))
        settle { "Coffee & milk" in texts() }
        // The line: model, amount, price and its sum.
        assertTrue(texts().toString(), texts().containsAll(listOf("Coffee & milk", "3", "4", "12")))

        // The product sheet finds the saved product by a part of its model (its drop-down); picked, its amount
        // starts at its stack size, and saved with the amount typed there, it becomes a line of its own.
        click("Add product")
        type("tea")
        settle { "Green tea" in texts() }
        click("Green tea")
        // With the product picked, the sheet's last field is its amount.
        val amount = { nodes(false).last { SemanticsActions.SetText in it.config } }
        assertEquals("2", amount().config.getOrNull(SemanticsProperties.EditableText)?.text)
        amount().config[SemanticsActions.SetText].action!!(AnnotatedString("5"))
        shadowOf(Looper.getMainLooper()).idle()
        click("OK")
        settle { texts().contains("62.5") }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Coffee & milk", "Green tea", "5", "12.5", "62.5")))
        assertTrue(texts.toString(), texts.any { it.startsWith("In total 74.5") })

        // "Order" hands the lines back to the screen that opened the preview.
        click("Order")
        settle { navController.currentDestination?.route == "login_screen" }
        val returned = navController.currentBackStackEntry!!.savedStateHandle.get<String>("products_ids")!!
        assertEquals(listOf(coffee.productId, tea.productId),
            Json.decodeFromString(ListSerializer(ProductItem.serializer()), returned).map { it.selectedProduct!!.productId })
    }

    /** A coffee's line; its product sheet open with "tea" typed, whose tip "Green tea" shows. */
    private fun openTheSheetOnTea() {
        runBlocking { koin.get<Gateway>().queueList(listOf(product("Green tea", 12.5))).getOrThrow() }
        open(listOf(ProductItem(selectedProduct = product("Coffee", 4.0), model = "Coffee", amount = "1", price = 4.0)))
        settle { "Coffee" in texts() }
        click("Add product")
        type("tea")
        settle { "Green tea" in texts() }
    }

    @Test
    fun aTipsPhotoInTheProductSheetOpensInFullSize() {
        openTheSheetOnTea()
        // The photo beside the tip's model in the drop-down.
        clickPhotoAndSeeItFullSize(StartApp.popupNodes())
    }

    @Test
    fun aTapBesideTheModelsTipsShutsThemAndKeepsWhatWasTyped() {
        openTheSheetOnTea()

        // A tap outside the drop-down shuts the model's tips; the model stays as typed.
        StartApp.popups().single().dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        settle { "Green tea" !in texts() }
        assertFalse(texts().toString(), "Green tea" in texts())
        assertTrue(texts().toString(), "tea" in texts())
    }

    @Test
    fun theTipsCreateProductOpensTheProductFormWithTheTypedModel() {
        runBlocking { koin.get<Gateway>().queueList(listOf(product("Black tea", 6.0))).getOrThrow() }
        open(listOf(ProductItem(selectedProduct = product("Coffee", 4.0), model = "Coffee", amount = "1", price = 4.0)))
        settle { "Coffee" in texts() }
        click("Add product")
        type("Black")
        settle { "Create product" in texts() }
        click("Create product")
        settle { navController.currentDestination?.route!!.startsWith("product_management_screen") }
        assertTrue(navController.currentDestination?.route!!, navController.currentDestination?.route!!.startsWith("product_management_screen"))
        assertEquals("Black", navController.currentBackStackEntry?.getDecodedBundleString("product_model_arg_key", true))
    }

    @Test
    fun aLinesAmountIsChangedInItsDialogInTheDigitsOfItsUnit() {
        open(listOf(ProductItem(selectedProduct = product("Coffee", 4.0), model = "Coffee", amount = "2", price = 4.0)))
        settle { "Coffee" in texts() }

        // The amount cell opens the amount dialog; a product in pieces takes no fraction.
        click("2")
        type("2.5")
        assertFalse(texts().toString(), "2.5" in texts())
        type("3")
        click("Apply")
        settle { texts().any { it.startsWith("In total 12") } }
        assertTrue(texts().toString(), texts().containsAll(listOf("Coffee", "3", "12")))
        // Cancel closes the dialog and keeps the amount.
        click("3")
        type("5")
        click("Cancel")
        settle { "Cancel" !in texts() }
        assertTrue(texts().toString(), "Cancel" !in texts() && texts().any { it.startsWith("In total 12") })

        // The eye of the table's photo cell opens the line's photo; back from it, the preview keeps the changed amount.
        clickPhotoAndSeeItFullSize(nodes(true))
        activity.onBackPressedDispatcher.onBackPressed()
        settle { navController.currentDestination?.route!!.startsWith("order_preview_screen") && "Coffee" in texts() }
        assertTrue(texts().toString(), texts().any { it.startsWith("In total 12") })
    }

    @Test
    fun aLinesDeleteTakesItOutOfTheTable() {
        open(listOf(
            ProductItem(selectedProduct = product("Coffee", 4.0), model = "Coffee", amount = "2", price = 4.0),
            ProductItem(selectedProduct = product("Rice", 10.0), model = "Rice", amount = "1", price = 10.0),
        ))
        settle { "Rice" in texts() }
        // The table's header and the lines' cells: model, amount, price and sum.
        assertTrue(texts().toString(), texts().containsAll(listOf("Product", "Amount", "Coffee", "2", "4", "8", "Rice", "10")))

        // The first line's trash icon; the view model drops the line and the total follows.
        nodes(true).first { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Delete")
        }.config[SemanticsActions.OnClick].action!!()
        settle { "Coffee" !in texts() }
        assertFalse(texts().toString(), "Coffee" in texts())
        assertTrue(texts().toString(), "Rice" in texts() && texts().any { it.startsWith("In total 10") })
    }

    @Test
    fun aProductThatForbidsDiscountsIsNotPricedBelowItsPrice() {
        val rice = product("Rice", 10.0, discountProhibited = true)
        runBlocking { koin.get<Gateway>().queueList(listOf(rice)).getOrThrow() }
        open(listOf(ProductItem(selectedProduct = rice, model = "Rice", amount = "1", price = 10.0)))
        settle { "Rice" in texts() }

        // The price cell opens the price dialog; a lower price is refused with the error shown.
        click("10")
        type("8")
        click("Apply")
        settle { "A discount is not allowed for this order" in texts() }
        assertTrue(texts().toString(), "A discount is not allowed for this order" in texts())

        // The product's own price or more is taken, and the line's sum follows.
        type("11")
        click("Apply")
        settle { texts().any { it.startsWith("In total 11") } }
        assertEquals(false, "A discount is not allowed for this order" in texts())
        assertTrue(texts().toString(), texts().containsAll(listOf("Rice", "11")))
        // The price takes three decimals at most; Cancel closes the dialog and keeps the price.
        click("11")
        type("15")
        type("15.1234")
        assertFalse(texts().toString(), "15.1234" in texts())
        click("Cancel")
        settle { "Cancel" !in texts() }
        assertTrue(texts().toString(), "Cancel" !in texts() && texts().any { it.startsWith("In total 11") })

        // Back goes through the view model's dismiss, whose answer closes the preview.
        nodes(true).first { node -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }
}
