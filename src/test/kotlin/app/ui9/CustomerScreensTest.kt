package app.ui9

import com.dalsadex.android.StartApp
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
import api.ItemRepository
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import orders.suspend.ProductApiRepository
import app.movements.PaymentRepository
import app.order2.Order
import app.payment2.Payment
import app.payment2.PaymentType
import app.time.currentTime
import customers.Customer
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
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
import org.robolectric.annotation.Config

/**
 * The customer's page, the customer form and the debt's page, each opened through the app's
 * navigation host on its route with the started app's Koin and database.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerScreensTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single { api.client } }) }
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController
    /** The messages that the screens show in the snackbar. */
    private val messages = mutableListOf<String>()

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    private fun texts() = StartApp.nodeTexts(activity)

    /** The debt page's balance: its [label] and, under it, its [amount] followed by the currency's symbol. */
    private fun balance(label: String, amount: String) = texts().let { label in it && it[it.indexOf(label) + 1].substringBeforeLast(' ') == amount }

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, done = done)

    /** Opens the sign-in graph, so that back has somewhere to go, then [route]. */
    private fun open(route: String) {
        activity = StartApp.launch(ComponentActivity::class.java)
        show()
        StartApp.tap(activity, "Log in")
        navController.navigate(route)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show() {
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { messages += it }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity made anew, as a rotation does, with the same content. */
    private fun rotate() {
        activity = StartApp.recreate(activity) as ComponentActivity
        show()
    }

    private fun click(text: String) = StartApp.tap(activity, text)

    /** Taps the debt page's payment row whose amount is [amount] (a repayment's row opens its change). */
    private fun clickPayment(amount: String) {
        // The payments are scrolled to the top (they follow the balance card, item 0), and back after the tap.
        val list = { nodes(true).first { SemanticsActions.ScrollToIndex in it.config } }
        list().config[SemanticsActions.ScrollToIndex].action!!(1)
        shadowOf(Looper.getMainLooper()).idle()
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.startsWith("$amount ") } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        list().config[SemanticsActions.ScrollToIndex].action!!(0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(vararg texts: String) {
        val fields = nodes(false).filter { SemanticsActions.SetText in it.config }
        texts.forEachIndexed { i, text ->
            fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun saveCustomer(name: String, phone: String = "+371 1", city: String = "Riga"): Customer {
        val customer = Customer(0.0, 0.0, null, name, city, null, listOf(phone), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<ItemRepository>().insert(customer).getOrThrow() }
        return customer
    }

    /** Saves an order numbered [number] of [total] (on credit where [debt]) for [customer] through the app's repository. */
    private fun saveOrder(customer: Customer, number: String, total: Double = 25.0, debt: Boolean = false): UUID {
        val id = UUID.randomUUID()
        runBlocking {
            koin.get<PaymentRepository>().processOrder(
                Order(id, null, 0.0, 0.0, false, 0.0, null, null, customer, 0.0, 1L, number, false, debt, total, currentTime()),
                persistentListOf(), null).getOrThrow()
        }
        return id
    }

    /** Saves a payment of [amount] for [customer] through the app's repository: a debt unless [type] says else. */
    private fun saveDebt(customer: Customer, amount: Double, type: PaymentType = PaymentType.DEBT, at: Instant = Instant.parse("2024-03-01T10:00:00Z")) {
        runBlocking {
            koin.get<ProductApiRepository>().syncProduct(
                Payment(UUID.randomUUID(), amount, null, customer.customerId, null, type, false, null, at, at, null, null)).getOrThrow()
        }
    }

    @Test
    fun aSavedCustomerIsListedAndTheirPageShowsThemAndTheirOrder() {
        val ann = saveCustomer("  Ann ", city = " Riga")
        saveOrder(ann, "17")
        saveOrder(ann, "18", 15.0, debt = true)
        // From the customers list, where a tap on the customer opens their page.
        saveCustomer("Bob", city = "Oslo")
        api.reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        // While the seller's rights load (the server holds its answer), the list counts no customers yet.
        val rightsAnswered = java.util.concurrent.CountDownLatch(1)
        api.answer = { rightsAnswered.await(10, java.util.concurrent.TimeUnit.SECONDS); api.reply }
        open("customers_list_screen")
        val whileLoading = texts()
        rightsAnswered.countDown()
        assertTrue(whileLoading.toString(), "Customers" in whileLoading && whileLoading.none { it.startsWith("Total customers") })
        settle { "Ann Riga" in texts() && "Bob Oslo" in texts() }
        // The save trimmed Ann's name and city and stamped her creation time as her change; both customers wait for their sync.
        val saved = runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!
        assertEquals(listOf("Ann", "Riga", saved.createdAt, null), listOf(saved.name, saved.city, saved.updatedAt, saved.syncedAt))
        assertEquals(2, runBlocking { koin.get<app.remote.RemoteApi>().clearAll().getOrThrow() }.size)
        // The search, trimmed, finds Bob by his city; by her name it finds Ann, and keeps its text over a rotation.
        val listed = { texts().filter { it == "Ann Riga" || it == "Bob Oslo" } }
        type(" osl ")
        settle { listed() == listOf("Bob Oslo") }
        assertEquals(listOf("Bob Oslo"), listed())
        type("An")
        settle { "Bob Oslo" !in texts() }
        rotate()
        settle { "Ann Riga" in texts() }
        assertEquals(listOf("Ann Riga"), listed())
        assertEquals("An", nodes(false).first { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text)
        click("Ann Riga")
        settle { texts().any { it.startsWith("Order #17") } && "Amount of orders: 40 EUR" in texts() }
        assertTrue(navController.currentDestination?.route.toString(), navController.currentDestination?.route!!.startsWith("customer_details_screen"))

        val texts = texts()
        // The order's row gives its number and date; the newest order comes first.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann Riga +371 1", "+371 1", "Riga", "Total orders: 2")) && texts.any { it.startsWith("Order #17 of ") })
        assertTrue(texts.toString(), texts.indexOfFirst { it.startsWith("Order #18 ") } < texts.indexOfFirst { it.startsWith("Order #17 ") })
        // Beside their count, the sum of their orders in the shop's currency, the average bill and what is owed of them (the one on credit).
        listOf("Amount of orders: 40 EUR", "Average bill: 20 ", "Debt: 15 ").forEach { line -> assertTrue(texts.toString(), texts.any { it.startsWith(line) }) }
        // A tap on the phone dials it.
        click("+371 1")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+371 1", dial.data.toString())

        // A tap on the order opens its details; back returns to the customer.
        nodes(true).first { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Order #17") } }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == app.route.OrderDetailsRoute.route }
        assertEquals(app.route.OrderDetailsRoute.route, navController.currentDestination?.route)
        navController.popBackStack()
        settle { texts().any { it.startsWith("Order #17") } }

        // Edit opens the customer form on this customer.
        nodes(true).first { SemanticsProperties.ContentDescription in it.config && it.config[SemanticsProperties.ContentDescription] == listOf("Edit") }
            .config[SemanticsActions.OnClick].action!!()
        settle { "Editing customer" in texts() }
        assertTrue(texts().toString(), "Editing customer" in texts())
        assertEquals("Ann", nodes(false).first { SemanticsProperties.EditableText in it.config }.config[SemanticsProperties.EditableText].text)
        // The form's back arrow, after a change of name, asks first; its No leaves for the page with the name unsaved.
        val back = { nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }.config[SemanticsActions.OnClick].action!!() }
        type("Anna")
        back()
        settle { "Save the changes before leaving?" in texts() }
        click("No")
        assertTrue(texts().toString(), settle { "Editing customer" !in texts() && texts().any { it.startsWith("Order #17") } })
        assertEquals("Ann", runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!.name)
        // Asked again, the question's Save stores the name and returns to the page, which shows it.
        nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") }.config[SemanticsActions.OnClick].action!!()
        settle { "Editing customer" in texts() }
        type("Anna")
        back()
        settle { "Save the changes before leaving?" in texts() }
        StartApp.tapLast(activity, "Save")
        assertTrue(texts().toString(), settle { "Editing customer" !in texts() && texts().any { it.startsWith("Anna Riga") } })
        // Back on the page, its back arrow returns to the list.
        back()
        settle { navController.currentDestination?.route == "customers_list_screen" }
        assertEquals("customers_list_screen", navController.currentDestination?.route)
    }

    @Test
    fun aLongPressOnAnOrderOfTheCustomersPageSelectsItAndItsDeleteTakesItOff() {
        val ann = saveCustomer("Ann")
        saveOrder(ann, "17")
        open(withArguments("customer_details_screen", ann.customerId))
        settle { texts().any { it.startsWith("Order #17") } }
        assertTrue(texts().toString(), "Delete selected" !in texts())
        nodes(true).first { SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.startsWith("Order #17") } }
            .config[SemanticsActions.OnLongClick].action!!()
        settle { "Delete selected" in texts() }
        // The order is selected: the page stays and offers to delete it.
        assertTrue(texts().toString(), "Delete selected" in texts() && navController.currentDestination?.route!!.startsWith("customer_details_screen"))
        // Its delete takes it off the page, and out of the page's count.
        click("Delete selected")
        click("Yes")
        settle { texts().none { it.startsWith("Order #17") } }
        assertTrue(texts().toString(), texts().none { it.startsWith("Order #17") } && "Total orders: 0" in texts())
    }

    @Test
    fun anOrderOrTheFormOpenedFromTheCustomersPageReplacesTheirEntryBelowIt() {
        val ann = saveCustomer("Ann")
        val first = saveOrder(ann, "17")
        saveOrder(ann, "18")
        // An order's details, then the customer's page over them.
        open(app.route.OrderDetailsRoute.createRoute(first))
        navController.navigate(withArguments("customer_details_screen", ann.customerId))
        settle { texts().any { it.startsWith("Order #18") } }
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.startsWith("Order #18") } }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == app.route.OrderDetailsRoute.route }
        // The earlier details go with the page above them: back leads to where they were opened from.
        assertEquals(listOf("login_screen", app.route.OrderDetailsRoute.route), navController.currentBackStack.value.map { it.destination.route }.takeLast(2))

        // So does the customer form, opened by the page's Edit over an earlier form.
        val form = withArgumentPlaceholders("customer_form_screen", "uuid_arg_key", "customer_name_arg_key")
        navController.navigate(withArguments("customer_form_screen", null, null))
        navController.navigate(withArguments("customer_details_screen", ann.customerId))
        settle { texts().any { it.startsWith("Order #18") } }
        nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") }.config[SemanticsActions.OnClick].action!!()
        settle { "Editing customer" in texts() }
        assertEquals(listOf(app.route.OrderDetailsRoute.route, form), navController.currentBackStack.value.map { it.destination.route }.takeLast(2))
    }

    @Test
    fun theCustomerFormSavesANewCustomerAndGoesBack() {
        // The customers list's add button, floating under its bar, opens the form; the saved form goes back to the list.
        open("customers_list_screen")
        StartApp.clickAddButton(activity)
        settle { "New customer" in texts() }
        assertTrue(texts().toString(), "New customer" in texts())
        // Full name, the first phone, city.
        type("Bob", "+371 2", "Oslo")
        click("Create customer")
        val names = {
            val driver: SqlDriver = koin.get<QueryDatabase>()
            driver.executeQuery<List<String>>(null, "SELECT name, phones, city FROM customerEntity", { cursor: SqlCursor ->
                val rows = mutableListOf<String>()
                while (cursor.next().value) rows += cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2)
                QueryResult.Value(rows.toList())
            }, 0).value
        }
        settle { navController.currentDestination?.route == "customers_list_screen" && "Bob Oslo" in texts() }
        assertEquals("customers_list_screen", navController.currentDestination?.route)
        assertEquals(1, names().size)
        assertTrue(names().toString(), names().single().startsWith("Bob ") && "+371 2" in names().single() && names().single().endsWith(" Oslo"))
        // The list shows the saved customer.
        assertTrue(texts().toString(), "Bob Oslo" in texts())
    }

    @Test
    fun anEditedCustomerKeepsTheirDiscountOnADeviceThatWritesADecimalComma() {
        val deviceLocale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            // Her debt kept in dollars at 2, with a reminder of it.
            val remind = Instant.parse("2030-01-02T09:00:00Z")
            val created = Instant.parse("2024-03-01T10:00:00Z")
            val ann = Customer(0.0, 2.5, 2.0, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), remind, created, null, null, null)
            runBlocking { koin.get<ItemRepository>().insert(ann).getOrThrow() }
            open(withArguments("customer_form_screen", ann.customerId, null))
            // The form shows the discount as formatNumber writes it in the device's locale.
            val discountShown = { nodes(false).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "2,5" } }
            settle(discountShown)
            assertTrue(discountShown())
            click("Save")
            settle { navController.currentDestination?.route == "login_screen" }
            assertEquals(texts().toString(), "login_screen", navController.currentDestination?.route)
            val driver: SqlDriver = koin.get<QueryDatabase>()
            val discount = driver.executeQuery<Double>(null, "SELECT personal_discount FROM customerEntity", { cursor: SqlCursor ->
                cursor.next()
                QueryResult.Value(cursor.getDouble(0)!!)
            }, 0).value
            assertEquals(2.5, discount, 0.0)
            // The edit keeps her debt in dollars, its reminder and the time she was added.
            val edited = runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!
            assertEquals(2.0, edited.rate ?: 0.0, 0.0)
            assertEquals(remind, edited.remindDate)
            assertEquals(created, edited.createdAt)
        } finally {
            java.util.Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun aPhoneThatAnotherCustomerHasIsNotSavedAndNamesThatCustomer() {
        val ann = saveCustomer("Ann")
        // Opened with a name typed where a customer was wanted, completed here.
        open(withArguments("customer_form_screen", null, encodeBase64Url("Bo")))
        type("Bob", "+371 1")
        click("Create customer")
        // The save's check finds Ann's phone: the form stays, with her name (and city) as a link under the phone.
        settle { texts().any { it.startsWith("This customer already exists") } }
        assertTrue(texts().toString(), "This customer already exists Ann Riga" in texts())
        assertEquals(withArguments("customer_form_screen", null, null).substringBefore('?'), navController.currentDestination?.route?.substringBefore('?'))

        // Her page, as the link opens it; back from it, the form keeps the name as completed.
        navController.navigate(withArguments("customer_details_screen", ann.customerId))
        settle { navController.currentDestination?.route?.startsWith("customer_details_screen") == true }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { navController.currentDestination?.route?.startsWith("customer_form_screen") == true && "Bob" in StartApp.screenTexts(activity) }
        StartApp.waitUntil(500)
        assertTrue(StartApp.screenTexts(activity).toString(), "Bob" in StartApp.screenTexts(activity))
    }

    @Test
    fun anEditedCustomerGivenAnotherCustomersPhoneIsNotSavedAndNamesThatCustomer() {
        saveCustomer("Ann")
        val bob = saveCustomer("Bob", "+371 2")
        open(withArguments("customer_form_screen", bob.customerId, null))
        settle { "Editing customer" in texts() && "+371 2" in texts() }
        type("Bob", "+371 1")
        click("Save")
        // The check leaves Bob out and finds Ann's phone among the other customers'.
        settle { texts().any { it.startsWith("This customer already exists") } }
        assertTrue(texts().toString(), "This customer already exists Ann Riga" in texts())
    }

    // A phone's height: the payments show between the list's top and the orders button at the page's foot.
    @Test
    @Config(qualifiers = "h800dp")
    fun aRepaymentEnteredOnTheDebtsPageLowersTheDebt() {
        val ann = saveCustomer("Ann")
        saveDebt(ann, 100.0)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { balance("Total debt", "100") && "Close debt" in texts() }
        // The bar reads "Debt from" (ContentLambda's kind 4); the balance card: the name and city, the phone under them,
        // the reminder; the payments below.
        assertTrue(texts().toString(), listOf("Debt from", "Ann Riga", "+371 1", "Set reminder", "Debt payments").all { it in texts() })

        click("Close debt")
        // The dialog asks for the repayment, its amount in the debt's currency.
        assertTrue(texts().toString(), "Enter the repayment amount" in texts() && texts().any { it.startsWith("Amount in ") })
        type("40")
        // A photo chosen can be dropped (the page's delete), then another chosen, which is stored with the repayment.
        val picked = java.io.File(activity.filesDir, "receipt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val pick = {
            click("Gallery")
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.fromFile(picked)))
            settle { "Delete" in texts() }
        }
        pick()
        click("Delete")
        settle { "Delete" !in texts() }
        assertTrue(texts().toString(), "Delete" !in texts() && "Gallery" in texts())
        pick()
        click("Apply")
        settle { balance("Total debt", "60") }
        val photo = (koin.get<QueryDatabase>() as SqlDriver).executeQuery(null, "SELECT photo FROM paymentEntity WHERE type = 'REPAYMENT'",
            { c -> c.next(); QueryResult.Value(c.getString(0)) }, 0).value
        assertTrue(photo.toString(), photo != null)

        // The dialog closed with the repayment.
        assertTrue(texts().toString(), "Enter the repayment amount" !in texts())
        assertTrue(texts().toString(), balance("Total debt", "60") && texts().any { it.startsWith("Paid out: 40") && " of 100" in it })
        // The repayment's row, below the balance card, is dated when it was closed: today.
        val list = { nodes(true).first { SemanticsActions.ScrollToIndex in it.config } }
        list().config[SemanticsActions.ScrollToIndex].action!!(1)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("40 ") } && texts.any { it.startsWith(formatDateTime(currentTime(), false)) })
        list().config[SemanticsActions.ScrollToIndex].action!!(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel closes the dialog and keeps the debt.
        click("Close debt")
        type("5")
        click("Cancel")
        settle { "Enter the repayment amount" !in texts() }
        assertTrue(texts().toString(), "Enter the repayment amount" !in texts() && balance("Total debt", "60"))
        // Repaid beyond the debt: the balance reads as an overpayment, its amount without the sign.
        click("Close debt")
        type("70")
        click("Apply")
        settle { balance("Overpayment", "10") }
        assertTrue(texts().toString(), balance("Overpayment", "10"))
        // Back is the view model's common dismiss: the page closes.
        nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route?.startsWith("debt_details_screen") == false }
        assertTrue(navController.currentDestination?.route.toString(), navController.currentDestination?.route?.startsWith("debt_details_screen") == false)
    }

    @Test
    fun aTappedPaymentOnTheDebtsPageIsChangedOrDeleted() {
        val ann = saveCustomer("Ann")
        saveDebt(ann, 3000.0)
        saveDebt(ann, 1500.0, PaymentType.REPAYMENT)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { balance("Total debt", "1 500") && texts().any { it.startsWith("3 000 ") } }

        // The repayment's dialog is filled with its amount as the app writes it ("1 500"): confirmed so, it keeps it.
        clickPayment("1 500")
        click("OK")
        settle { "OK" !in texts() }
        assertTrue(texts().toString(), "OK" !in texts())
        val amount = (koin.get<QueryDatabase>() as SqlDriver).executeQuery(null, "SELECT amount FROM paymentEntity WHERE type = 'REPAYMENT'",
            { c -> c.next(); QueryResult.Value(c.getDouble(0)) }, 0).value
        assertEquals(1500.0, amount!!, 0.0)

        clickPayment("1 500")
        type("1200")
        click("OK")
        settle { balance("Total debt", "1 800") }
        assertTrue(texts().toString(), balance("Total debt", "1 800") && "OK" !in texts())

        clickPayment("1 200")
        click("Delete")
        settle { balance("Total debt", "3 000") }
        assertTrue(texts().toString(), balance("Total debt", "3 000"))
        // The deleted payment leaves the page's payments, below the balance.
        nodes(true).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        settle { texts().any { it.startsWith("3 000 ") } && texts().none { it.startsWith("1 200 ") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("3 000 ") } && texts().none { it.startsWith("1 200 ") })
    }

    @Test
    fun aDebtRecalculatedAtAUsdRateCountsInDollars() {
        val ann = saveCustomer("Ann")
        saveDebt(ann, 100.0)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { balance("Total debt", "100") && "Convert to USD" in texts() }
        // A repayment made before the conversion is paid out at the customer's rate (20 at 2: 10 dollars).
        click("Close debt")
        type("20")
        click("Apply")
        settle { balance("Total debt", "80") }
        click("Convert to USD")
        type("2")
        StartApp.tapLast(activity, "Convert to USD")
        settle { balance("Total debt", "40") }
        assertTrue(texts().toString(), balance("Total debt", "40") && "Paid out: 10 $ of 50 $" in texts())
        assertEquals(2.0, runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!.rate!!, 0.0)
        // A repayment in dollars.
        click("Close debt")
        nodes(true).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        type("5")
        click("Apply")
        settle { balance("Total debt", "35") }
        assertTrue(texts().toString(), balance("Total debt", "35"))
    }

    @Test
    fun aShopInDollarsIsNotOfferedToConvertADebtToDollars() {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop",
            "currency":"USD","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        val ann = saveCustomer("Ann")
        saveDebt(ann, 100.0)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { "Paid out: 0 $ of 100 $" in texts() && "Close debt" in texts() }
        assertTrue(texts().toString(), balance("Total debt", "100") && "Paid out: 0 $ of 100 $" in texts() && "Convert to USD" !in texts())
    }

    @Test
    fun aCustomerWhoOwesIsNotDeletedAndTheListSaysSo() {
        val ann = saveCustomer("Ann")
        saveDebt(ann, 100.0, at = kotlinx.datetime.Clock.System.now())
        open("customers_list_screen")
        settle { "Ann Riga" in texts() }
        nodes(true).first { SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Ann Riga" } }
            .config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Delete selected" } }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        click("Yes")
        settle { "This customer has an unpaid debt" in texts() }
        // Yes closed the confirmation; the customer who owes is kept and the list says why.
        assertTrue(texts().toString(), "This customer has an unpaid debt" in texts() && "Delete the selected customers?" !in texts())
        click("OK")
        settle { "This customer has an unpaid debt" !in texts() }
        assertTrue(texts().toString(), "This customer has an unpaid debt" !in texts() && "Ann Riga" in texts())
        assertEquals(null, runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!.deletedAt)
        // Back is the view model's common dismiss: the list closes into the screen under it.
        nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route != "customers_list_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }

    @Test
    fun aSellerWithoutTheRightToEditCustomersCannotSaveAnEdit() {
        // He may delete customers: that right is another.
        api.answer = { path ->
            if (path == "/api/seller") 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_CUSTOMER_SECTION","ALLOW_DELETE_CUSTOMERS"],"market":"Corner shop",
                "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
            else 200 to ""
        }
        val ann = saveCustomer("Ann")
        open(withArguments("customer_form_screen", ann.customerId, null))
        val save = { nodes(true).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Save" } } }
        settle { "Editing customer" in texts() && SemanticsProperties.Disabled in save().config }
        assertTrue(texts().toString(), "Editing customer" in texts() && SemanticsProperties.Disabled in save().config)
    }

    @Test
    fun aSellerWithoutTheRightToDeleteCustomersIsToldSoAndTheCustomerStays() {
        // He may edit customers: that right is another.
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_CUSTOMER_SECTION","ALLOW_EDIT_CUSTOMERS"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        val ann = saveCustomer("Ann")
        open("customers_list_screen")
        // The count shows once the rights have loaded.
        settle { "Ann Riga" in texts() && texts().any { it.startsWith("Total customers") } }
        nodes(true).first { SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Ann Riga" } }
            .config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        click("Delete selected")
        click("Yes")
        settle { "These customers cannot be deleted" in messages }
        assertEquals(listOf("These customers cannot be deleted"), messages)
        assertEquals(null, runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!.deletedAt)
    }

    /**
     * The debt page of a customer who owes 100, opened for a salesman with [rights], once they have loaded: the page
     * offers both buttons until then, so [shown] stays and [hidden] goes.
     */
    private fun openDebtPageWithRights(rights: String, shown: String, hidden: String) {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[$rights],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        val ann = saveCustomer("Ann")
        saveDebt(ann, 100.0)
        open(withArguments("debt_details_screen", ann.customerId))
        settle { shown in texts() && hidden !in texts() }
    }

    @Test
    fun aSellerWhoMayConvertDebtsButNotCloseThemGetsNoClose() {
        openDebtPageWithRights("\"SEE_DEBT_NOTEBOOK\",\"ALLOW_RECALCULATION_USD\"", "Convert to USD", "Close debt")
        assertTrue(texts().toString(), "Convert to USD" in texts() && "Close debt" !in texts())
    }

    @Test
    fun aSellerWhoMayCloseDebtsButNotConvertThemGetsNoConversion() {
        openDebtPageWithRights("\"SEE_DEBT_NOTEBOOK\",\"ALLOW_CLOSE_DEBTS\"", "Close debt", "Convert to USD")
        assertTrue(texts().toString(), "Close debt" in texts() && "Convert to USD" !in texts())
    }

    @Test
    fun aSellerWithoutTheCustomersSectionSeesTheLockInPlaceOfTheList() {
        api.reply = 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_REPORTS"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        saveCustomer("Ann")
        open("customers_list_screen")
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts() && texts().none { it.startsWith("Total customers") })
    }
}
