package app.ui9

import com.dalsadex.android.StartApp
import android.content.Intent
import android.net.Uri
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.File
import android.os.Looper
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
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import products.form.Product

/**
 * The order form opened through the app's navigation host, its view model from the started app's Koin; the screen is
 * tall enough for the form's customer section and a line above the fold.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class OrderFormScreenTest {
    private val koin = GlobalContext.get()
    private val orderId = UUID.randomUUID()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        koin.get<QueryDatabase>().close()
        stopKoin()
        StartApp.lifecycleAwareFrames()
    }

    /** The nodes of the activity and of its popups (a line's drop-down of products). */
    private fun nodes(): List<SemanticsNode> = StartApp.semanticsNodes(activity) + StartApp.popupNodes()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts() = nodes().flatMap { it.texts() }

    /** Lets the form's work run: two seconds, or until [done] holds, ten at most. */
    private fun settle(done: (() -> Boolean)? = null) = StartApp.waitUntil(if (done == null) 2000 else 10_000, done = done ?: { false })

    /** Whether the customer field's drop-down offers [name] (with no customer found: Customer not found over Add customer). */
    private fun offered(name: String) = StartApp.popupNodes().any { name in it.texts() }

    /** The first field labelled [label]; "Amount" is the first line's amount, the field after its "-". */
    private fun field(label: String): SemanticsNode {
        val all = nodes()
        return if (label == "Amount") all.drop(all.indexOfFirst { "-" in it.texts() }).first { SemanticsActions.SetText in it.config }
        else all.first { SemanticsActions.SetText in it.config && label in it.texts() }
    }

    /** Types [text] into the field [label] names; "Model" is the first line's model. */
    private fun type(label: String, text: String) {
        if (label == "Model") return StartApp.typeIntoLineModel(activity, text).also { settle() }
        // The customer field's drop-down asks for the focus as its tips open: the field takes it before its text changes,
        // so that no input session starts over the layout of its earlier text.
        if (label == "Customers") focus(label)
        field(label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    /** Moves the focus to the field [label] names. */
    private fun focus(label: String) {
        (if (label == "Model") nodes().let { all -> all.take(all.indexOfFirst { "-" in it.texts() }).last { SemanticsActions.RequestFocus in it.config } } else field(label)).config[SemanticsActions.RequestFocus].action!!()
        settle()
    }

    private fun click(predicate: (String) -> Boolean) {
        nodes().first { node -> SemanticsActions.OnClick in node.config && node.texts().any(predicate) }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    private fun stored() = runBlocking { koin.get<app.paging.SessionRepository>().fetchRemote(orderId).getOrNull() }

    /** Opens the form from the orders list, with a product in stock, and types [amount] of it into the first line. */
    private fun openWithLine(amount: String): Product {
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        open()
        StartApp.pickLineProduct(activity, "Green", "Green tea")
        type("Amount", amount)
        return tea
    }

    /** Opens a new form from the orders list, which follows the sign-in screen. */
    private fun open() {
        StartApp.attachProviders()
        // A line's products drop down in a popup.
        StartApp.waitingEndlessFrames()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        settle { ::navController.isInitialized }
        StartApp.tap(activity, "Log in")
        navController.navigate(app.route.OrderLinks.ORDERS.route)
        navController.navigate(withArguments("order_form_screen", orderId))
        settle { "Send" in texts() }
    }

    @Test
    fun aLineTypedIntoTheFormIsSavedAsAnOrderWithItsTotal() {
        openWithLine("2")
        type("Delivery", "3")
        // The delivery is a number field: a letter typed after the 3 is refused.
        type("Delivery", "3o")
        // The note takes at most 100 characters: a longer text leaves it as it was.
        val note = "n".repeat(100)
        type("Order note", note)
        type("Order note", note + "x")
        click { it == "Send" }
        settle { stored() != null && "Order created" in texts() }

        val saved = stored()!!
        // 2 x 12.5, then 3 of delivery
        assertEquals(28.0, saved.order.totalPrice, 0.001)
        assertEquals(3.0, saved.order.delivery, 0.0)
        assertEquals(note, saved.order.comment)
        assertEquals(false, saved.order.isDebt)
        assertEquals(listOf(2.0), saved.orderProductToProduct.keys.map { (it as app.order2.OrderProduct).amount })
        // The line is stored with its product's purchase price, which the profit counts.
        assertEquals(6.0, (koin.get<QueryDatabase>() as app.cash.sqldelight.db.SqlDriver).executeQuery(null,
            "SELECT purchase_price FROM orderProductEntity WHERE order_id = ?", { cursor -> cursor.next()
                app.cash.sqldelight.db.QueryResult.Value(cursor.getDouble(0)) }, 1) { bindString(0, orderId.toString()) }.value)
        // The saved form closes into the success screen for the new order.
        assertTrue(navController.currentDestination?.route!!.startsWith("order_form_success_screen"))
        settle { texts().any { it.startsWith("#${saved.order.displayNumber} ") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("#${saved.order.displayNumber} ") })
        // Its share writes the order's invoice as a PDF into the files dir (the default format) and hands it to the share sheet.
        click { it == "Share invoice" }
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        val file = File(activity.filesDir, "Invoice #${saved.order.displayNumber}.pdf")
        assertEquals(file.name, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // Read back with OpenPDF: the invoice's number, its line (2 x 12.5 = 25), the delivery and the total with it.
        val text = PdfReader(file.path).use { PdfTextExtractor(it).getTextFromPage(1) }
        assertTrue(text, listOf("Invoice #${saved.order.displayNumber}", "Green tea", "12.525", "Delivery 3", "In total28").all { it in text })
        // Its closing line counts the order's pieces (buildUnitsSummary formats each unit's total into its string).
        assertTrue(text, "Total items: Total pieces: 2, in the amount of 28" in text)
        // Close goes through the view model's answer to the orders list, and the form and its success page leave the back stack.
        click { it == "Close" }
        assertEquals("orders_list_screen?{customer_name_arg_key}", navController.currentDestination?.route)
        val routes = navController.currentBackStack.value.mapNotNull { it.destination.route }
        assertTrue(routes.toString(), routes.none { it.startsWith("order_form") } && routes.count { it.startsWith("orders_list_screen") } == 1)
    }

    @Test
    fun anEditedOrderOnCreditKeepsOneDebtOfItsNewTotal() {
        koin.get<app.data.AppDatabase>().customerQueries.insertOrReplaceCustomers(listOf(app.orders4.CustomerEntity(0.0, 0.0, null, "Ann", null,
            null, listOf("+371 5"), UUID.randomUUID(), null, null, null, null, null)))
        val tea = openWithLine("2")
        // A new order's bar asks to create one; the edit's bar below names the order.
        assertTrue(texts().toString(), "Create an order" in texts())
        click { it == "On credit" }
        type("Customers", "An")
        // A name that a customer has: the tips offer that customer, in the field's popup; the pick closes it.
        val annTip = { StartApp.popupNodes().firstOrNull { SemanticsActions.OnClick in it.config && it.texts().any { text -> text.startsWith("Ann") } } }
        settle { annTip() != null }
        annTip()!!.config[SemanticsActions.OnClick].action!!()
        settle { annTip() == null }
        click { it == "Send" }
        settle { stored() != null && "Order created" in texts() }
        // The order opened again as its details' Edit opens it (their effect handler), one of the two taken off and saved.
        runBlocking { app.navigation.OrderEventHandler(navController, activity).invoke(app.orderdetails.ui.NavigateToOrderFormScreen(orderId)) }
        settle { navController.currentDestination?.route == app.route.OrderFormRouteKey.route && "2" in texts() }
        assertTrue(texts().toString(), "Order #${stored()!!.order.displayNumber}" in texts() && "Create an order" !in texts())
        type("Amount", "1")
        click { it == "Send" }
        settle { stored()?.order?.totalPrice == 12.5 }
        // The saved edit closes into the success screen as an update.
        settle { "Order updated" in texts() }
        assertTrue(texts().toString(), "Order updated" in texts())
        // The 2 went back to stock and 1 went out; the sale's movement is changed, not added; the edit is in the order's history.
        assertEquals(9.0, runBlocking { koin.get<Gateway>().deleteById(tea.productId).getOrThrow()!!.amount }, 0.0)
        val today = app.period.TodayPeriod()
        assertEquals(listOf(1.0), runBlocking { koin.get<app.items.ItemRepository>().observeFiltered(tea.productId, app.enums.MovementFilter.ALL, today).getOrThrow().first() }.map { it.amount })
        assertTrue(runBlocking { koin.get<app.expense.form.PurchaseSyncer>().loadProfile(orderId).getOrThrow() })

        val driver: app.cash.sqldelight.db.SqlDriver = koin.get<QueryDatabase>()
        val debts = driver.executeQuery(null, "SELECT amount FROM paymentEntity WHERE order_id = '$orderId'", { cursor ->
            val amounts = mutableListOf<Double>()
            while (cursor.next().value) amounts += cursor.getDouble(0)!!
            app.cash.sqldelight.db.QueryResult.Value(amounts.toList())
        }, 0).value
        assertEquals(listOf(12.5), debts)
    }

    @Test
    fun aSalesmanWithoutTheRightToSellOnCreditIsOfferedOnlyPaymentNow() {
        // The server's seller (api/seller): a salesman whose rights leave out ALLOW_CREATE_DEBT_ORDERS (the
        // debt notebook's ALLOW_CREATE_DEBTS is another right).
        app.debt.LocalApi(forApp = true).use { api ->
            api.answer = { path -> if (path == "/api/seller") 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS","ALLOW_CREATE_DEBTS"],
                "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}""" else 500 to "" }
            openWithLine("1")
            settle { "On credit" !in texts() }
            assertTrue(texts().toString(), "Paid now" in texts() && "On credit" !in texts())
            // The order is his: it carries his id, by which a seller who sees only his own orders finds it.
            click { it == "Send" }
            settle { stored() != null }
            assertEquals(5, stored()?.order?.clientId)
        }
    }

    @Test
    fun leavingAChangedOrderAsksAndNoLeavesItAsSaved() {
        openWithLine("2")
        click { it == "Send" }
        settle { stored() != null && "Order created" in texts() }
        navController.navigate(withArguments("order_form_screen", orderId))
        settle { "Total" in texts() && "25" in texts() }
        type("Amount", "1")
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Save the changes before leaving?" in texts() }
        click { it == "No" }
        settle { !navController.currentDestination?.route!!.startsWith("order_form_screen") }
        assertEquals(25.0, stored()!!.order.totalPrice, 0.001)
        assertTrue(navController.currentDestination?.route, !navController.currentDestination?.route!!.startsWith("order_form_screen"))
    }

    @Test
    fun aCustomerAddedFromTheFormAndThenClearedStaysClearedOnTheNextReturn() {
        openWithLine("1")
        type("Customers", "Zed")
        settle { offered("Add customer") }
        click { it == "Add customer" }
        settle { "New customer" in texts() && "Create customer" in texts() }
        click { it == "Create customer" }
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "Zed" in texts() }
        // Typing drops the chosen customer: the name emptied, the form has none.
        type("Customers", "Ze")
        type("Customers", "")
        // The customer form's "customer_id" was taken once: back from the preview, the form still has no customer.
        click { it == "Products" }
        settle { navController.currentDestination?.route!!.startsWith("order_preview_screen") }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "Send" in texts() }
        click { it == "Send" }
        settle { stored() != null }
        assertNull(stored()?.order?.customer)
    }

    @Test
    fun aNewFormLeftWithALineIsOfferedBackInTheNextNewForm() {
        openWithLine("2")
        // The details' Cancel leaves the form as its back does.
        click { it == "Cancel" }
        settle { !navController.currentDestination?.route!!.startsWith("order_form_screen") }
        navController.navigate(withArguments("order_form_screen", UUID.randomUUID()))
        settle { "Unfinished order" in texts() }
        assertTrue(texts().toString(), "Save the changes before leaving?" in texts())
        // The dialog's confirmation restores the left line.
        click { it == "Warning" }
        settle { "Unfinished order" !in texts() }
        // 2 x 12.5 again
        assertTrue(texts().toString(), "Unfinished order" !in texts() && "Total" in texts() && "25" in texts())
    }

    @Test
    fun theFormsProductsOpenItsLinesInThePreviewAndItsOrderBringsThemBackOnce() {
        openWithLine("2")
        click { it == "Products" }
        settle { navController.currentDestination?.route!!.startsWith("order_preview_screen") && "Green tea" in texts() }
        assertTrue(texts().toString(), navController.currentDestination?.route!!.startsWith("order_preview_screen") && "Green tea" in texts())
        // The preview's Order hands the lines back ("products_ids"); a line changed after that stays changed on the next
        // return to the form (from the customer form).
        click { it == "Order" }
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "25" in texts() }
        type("Amount", "5")
        type("Customers", "Zed")
        settle { offered("Add customer") }
        click { it == "Add customer" }
        settle { "New customer" in texts() && "Create customer" in texts() }
        click { it == "Create customer" }
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "Zed" in texts() }
        assertTrue(texts().toString(), texts().let { it[it.indexOf("Total") + 1] == "62.5" })
        // The customer made in the form is the order's.
        click { it == "Send" }
        settle { stored() != null }
        assertEquals("Zed", stored()?.order?.customer?.name)
    }

    @Test
    fun theWaitInPlaceOfAnAdCountsDownAndGoesBack() {
        activity = StartApp.launch(ComponentActivity::class.java)
        val show = {
            activity.setContent {
                navController = rememberNavController()
                AppNavHost(navController, "auth", activity) { }
            }
        }
        show()
        settle { ::navController.isInitialized }
        StartApp.tap(activity, "Log in")
        navController.navigate("count_down_timer_screen")
        settle { "Please wait" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Please wait", "5", "Skip waiting")))
        // A rotation goes on with the count, not from the start.
        StartApp.waitUntil(10_000, stepMs = 0, pauseMs = 100) { "3" in texts() }
        activity = StartApp.recreate(activity) as ComponentActivity
        show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().toString(), "Please wait" in texts() && "5" !in texts() && "4" !in texts())
        // The wait's delay runs on real time: 5 seconds.
        StartApp.waitUntil(10_000, stepMs = 0, pauseMs = 100) { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
        // Its "Skip waiting" opens the paywall.
        navController.navigate("count_down_timer_screen")
        settle { "Skip waiting" in texts() }
        click { it == "Skip waiting" }
        assertEquals("subscription_screen", navController.currentDestination?.route)
    }

    @Test
    fun aLineWithoutAnAmountShowsItsErrorAndSavesNothing() {
        openWithLine("0")
        click { it == "Send" }
        settle { "Not enough in stock" in texts() }

        assertTrue(texts().toString(), "Not enough in stock" in texts())
        assertNull(stored())
        assertTrue(navController.currentDestination?.route!!.startsWith("order_form_screen"))
        // An amount typed in takes the refusal off.
        type("Amount", "2")
        assertTrue(texts().toString(), "Not enough in stock" !in texts())
    }

    @Test
    fun aLinesPlusAddsOneItsMinusTakesOneOffAndItsDeleteTakesTheLineOff() {
        openWithLine("12")
        // An amount over the stock (10) shows under the line what it leaves short.
        settle { texts().any { it.endsWith(": -2") } }
        assertTrue(texts().toString(), texts().any { it.endsWith(": -2") })
        type("Amount", "2")
        click { it == "+" }
        // 3 x 12.5
        settle { "37.5" in texts() }
        assertTrue(texts().toString(), "37.5" in texts())
        // Its "-" takes one off: 2 x 12.5.
        click { it == "-" }
        settle { "25" in texts() }
        assertTrue(texts().toString(), "25" in texts() && "37.5" !in texts())
        nodes().first { SemanticsActions.OnClick in it.config && "Delete" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        settle { "25" !in texts() }
        assertTrue(texts().toString(), "25" !in texts() && "0" in texts())
    }

    /** An edited order shows its line's amount as the app writes numbers ("1 200"); the line's + steps from it. */
    @Test
    fun anEditedOrdersLineOfAThousandAndMoreStepsWithItsPlus() {
        openWithLine("1200")
        click { it == "Send" }
        settle { stored() != null && "Order created" in texts() }
        runBlocking { app.navigation.OrderEventHandler(navController, activity).invoke(app.orderdetails.ui.NavigateToOrderFormScreen(orderId)) }
        val amount = { field("Amount").config.getOrNull(SemanticsProperties.EditableText)?.text }
        settle { navController.currentDestination?.route == app.route.OrderFormRouteKey.route && amount() == "1 200" }
        click { it == "+" }
        settle { amount() == "1201" }
        assertEquals("1201", amount())
    }

    @Test
    fun theCommissionIsAddedToTheSavedTotal() {
        openWithLine("2")
        type("Commission", "10")
        click { it == "Send" }
        settle { stored() != null }
        // 25 and its 10 %
        assertEquals(27.5, stored()!!.order.totalPrice, 0.001)
        assertEquals(10.0, stored()!!.order.commission, 0.0)
    }

    @Test
    fun theCommissionsDoneScrollsTheFormToItsEnd() {
        openWithLine("2")
        // Send, the form's last control, starts below the list's bottom until the form is scrolled to its end.
        val listBottom = nodes().single { SemanticsProperties.VerticalScrollAxisRange in it.config }.boundsInRoot.bottom
        val sendInView = { nodes().first { "Send" in it.texts() }.positionInRoot.y < listBottom }
        assertTrue(!sendInView())
        field("Commission").config[SemanticsActions.OnImeAction].action!!()
        settle { sendInView() }
        assertTrue(sendInView())
    }

    @Test
    fun theDropDownsCreateProductOpensTheProductFormWithTheModelAndTheSavedProductFillsTheLine() {
        val tea = Product(UUID.randomUUID(), "Black tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        open()
        type("Model", "Black")
        settle { "Create product" in texts() }
        click { it == "Create product" }
        // The route comes first, the form's fields in a later frame.
        settle { navController.currentDestination?.route!!.startsWith("product_management_screen") &&
            StartApp.nodeTexts(activity).any { it.startsWith("Quantity") } }
        assertTrue(navController.currentDestination?.route!!.startsWith("product_management_screen"))
        assertEquals("Black", navController.currentBackStackEntry?.getDecodedBundleString("product_model_arg_key", true))
        // Saved, the new product comes back to the form (its entry's "product_id") and fills the line it was created from.
        StartApp.typeInto(activity, "Quantity", "12")
        StartApp.typeInto(activity, "Price", "3.2")
        StartApp.tapLast(activity, "Save and exit")
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "3.2" in texts() }
        assertTrue(texts().toString(), texts().let { it[it.indexOf("Total") + 1] == "3.2" })
        // Handed back once: on the next return (from the customer form) the line keeps the product.
        type("Customers", "Zed")
        settle { offered("Add customer") }
        click { it == "Add customer" }
        settle { "New customer" in texts() && "Create customer" in texts() }
        click { it == "Create customer" }
        settle { navController.currentDestination?.route!!.startsWith("order_form_screen") && "Zed" in texts() }
        assertTrue(texts().toString(), "Product already added" !in texts() && texts().let { it[it.indexOf("Total") + 1] == "3.2" })
    }

    @Test
    fun aChosenCategoryOffersItsProductsForTheLineWithoutOne() {
        val tea = categories.Category(UUID.randomUUID(), "Tea", null, null, null, null, null)
        val black = Product(UUID.randomUUID(), "Black tea", 5.0, 1L, 8.0, 4.0, null, MeasureUnit.values().first(), null, false)
        runBlocking {
            koin.get<catalog.db.CategoryRepository>().insertCategories(arrayListOf(tea)).getOrThrow()
            koin.get<app.movement.MovementRepository>().updateProduct(black, null, null, kotlinx.collections.immutable.persistentSetOf(tea)).getOrThrow()
        }
        open()
        settle { "Tea" in texts() }
        click { it == "Tea" }
        settle { "Black tea" in texts() }
        click { it == "Black tea" }
        // The line's price row: the product and its price (with the market's currency symbol after it).
        settle { "Black tea" in texts() }
        assertTrue(texts().toString(), "Black tea" in texts() && texts().any { it.trim() == "8" })
    }

    @Test
    fun aProductsPhotoInTheTipsOpensInFullSize() {
        val photo = File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "puer.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val puer = Product(UUID.randomUUID(), "Puer", 3.0, 1L, 20.0, 9.0, photo.path, MeasureUnit.values().first(), null, false)
        runBlocking { koin.get<Gateway>().queueList(listOf(puer)).getOrThrow() }
        open()
        type("Model", "Pu")
        settle { "Puer" in texts() }
        // The photo beside the product's model in the drop-down.
        StartApp.popupNodes().first { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route!!.startsWith("full_size_image_screen") }
        assertTrue(navController.currentDestination?.route!!.startsWith("full_size_image_screen"))
    }

    @Test
    fun leavingTheNameOrTheModelShutsItsTipsAndChecksIt() {
        open()
        focus("Customers")
        type("Customers", "Nobody")
        settle { offered("Customer not found") }
        // The name is left with no customer picked for it.
        focus("Model")
        settle { "Select a customer" in texts() }
        assertTrue(texts().toString(), "Select a customer" in texts() && !offered("Customer not found"))
        type("Model", "Black coffee")
        settle { "Create product" in texts() }
        // The keyboard's Next on the model shuts its drop-down.
        nodes().let { all -> all.take(all.indexOfFirst { "-" in it.texts() }).last { SemanticsActions.OnImeAction in it.config } }
            .config[SemanticsActions.OnImeAction].action!!()
        settle { "Create product" !in texts() }
        assertTrue(texts().toString(), "Create product" !in texts())
        // The model is left with no product found for it.
        focus("Amount")
        settle { "Not found" in texts() }
        assertTrue(texts().toString(), "Not found" in texts())
    }

    @Test
    fun aModelTypedAndErasedAgainLeavesTheLineEmpty() {
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        open()
        type("Model", "Gr")
        settle { offered("Green tea") }
        // Erased back to the empty text the line opened with: no tips stay, and leaving it finds nothing missing.
        type("Model", "")
        focus("Amount")
        settle()
        assertTrue(texts().toString(), !offered("Green tea") && "Not found" !in texts())
    }

    @Test
    fun aDiscountInPercentChosenBesideItIsSaved() {
        openWithLine("2")
        // The type's button beside the discount opens the types.
        val all = nodes()
        all.drop(all.indexOfFirst { SemanticsActions.SetText in it.config && "Discount" in it.texts() } + 1)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle { "%" in texts() }
        click { it == "%" }
        // The chosen type empties the discount.
        type("Discount", "10")
        click { it == "Send" }
        settle { stored() != null }
        // 25 less its 10 %
        assertEquals(22.5, stored()!!.order.totalPrice, 0.001)
        assertTrue(stored()!!.order.percentDiscount)
    }

    @Test
    fun aLineWhoseProductForbidsADiscountShowsItsSumAndLocksTheDiscount() {
        val tea = Product(UUID.randomUUID(), "White tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, true)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        open()
        StartApp.pickLineProduct(activity, "White", "White tea")
        type("Amount", "2")
        // The list's sum section: the lines' 2 x 12.5.
        assertTrue(texts().toString(), texts().let { it[it.indexOf("Sum") + 1] == "25" })
        // Every chosen product forbids a discount: the details' discount says so and takes no input.
        assertTrue(texts().toString(), nodes().any { "Discount is not allowed for this product" in it.texts() && SemanticsProperties.Disabled in it.config })
    }
}
