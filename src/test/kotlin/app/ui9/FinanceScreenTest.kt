package app.ui9

import com.dalsadex.android.StartApp
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.payment2.Payment
import app.payment2.PaymentType
import app.sync4.AccountSyncer
import expense.model.Expense
import java.util.UUID
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The finance screen opened on its route through the app's navigation host, over the started app's
 * Koin and database: the debt tab lists the debtors with their balance, the expense tab the
 * period's expenses with their total.
 */
@RunWith(RobolectricTestRunner::class)
class FinanceScreenTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single { api.client } }) }
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    /** The nodes of the screen and of the dialogs it shows. */
    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    private fun click(label: String) = StartApp.tap(activity, label)

    /** Types [text] into the dialog's [index]th field. */
    private fun type(index: Int, text: String) = StartApp.typeIntoField(activity, index, text)

    private fun texts() = StartApp.nodeTexts(activity)

    /**
     * Lets the main looper and the view models' work run until [done] holds (about ten seconds at most), laying the
     * screen out each round: a lazy list composes its rows only when laid out, and Robolectric may not lay it out again.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity, done = done)

    private fun openFinance() {
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent { AppNavHost(rememberNavController(), "finance_screen", activity) { } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A customer [name] (their debt counted at [rate] a dollar, where given) with [payments] saved as the app saves them. */
    private fun saveDebtor(name: String, vararg payments: Pair<Double, PaymentType>, rate: Double? = null) {
        val id = UUID.randomUUID()
        val driver: SqlDriver = koin.get<QueryDatabase>()
        driver.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones, rate) VALUES (?, ?, 0, 0, '', ?)", 3) {
            bindString(0, id.toString()); bindString(1, name); bindDouble(2, rate)
        }
        val now = Clock.System.now()
        runBlocking {
            for ((amount, type) in payments) {
                koin.get<ProductApiRepository>().syncProduct(Payment(UUID.randomUUID(), amount, null, id, null, type, false, null, now, now, null, null)).getOrThrow()
            }
        }
    }

    @Test
    fun theDebtTabListsTheDebtorsWithTheirBalance() {
        saveDebtor("Ann", 75.0 to PaymentType.DEBT)
        // While the seller's rights load (the server holds its answer), the page shows no zero total and no "No debts".
        // Animations are off, as a device may set them, so that a progress indicator lets the main looper idle.
        android.provider.Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val rightsAnswered = java.util.concurrent.CountDownLatch(1)
        api.answer = { rightsAnswered.await(10, java.util.concurrent.TimeUnit.SECONDS); api.reply }
        openFinance()
        val whileLoading = texts()
        rightsAnswered.countDown()
        assertTrue(whileLoading.toString(), "Debt notebook" in whileLoading && "Total debtors" !in whileLoading && "No debts" !in whileLoading)
        settle { texts().any { it.startsWith("Ann ") } }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Debt notebook", "Expense notebook", "Total debtors", "1")))
        // Her row (name, city, phone), her balance, and its status, named as the open filter is.
        assertTrue(texts.toString(), texts.any { it.startsWith("Ann ") } && texts.count { it.startsWith("75") } == 2 && texts.count { it == "Open" } == 2)
        // A tap on her row opens her debt's page.
        nodes(true).last { SemanticsActions.OnClick in it.config && StartApp.textsBelow(it).any { t -> t.startsWith("Ann ") } }.config[SemanticsActions.OnClick].action!!()
        settle { "Total debt" in texts() }
        assertTrue(texts().toString(), "Total debt" in texts() && texts().any { it.startsWith("75 ") } && "Debt notebook" !in texts())
    }

    @Test
    fun aDebtKeptInDollarsShowsInDollars() {
        // The customer's debt is converted at 2 a dollar (rate), so 100 owed is 50 $.
        saveDebtor("Ann", 100.0 to PaymentType.DEBT, rate = 2.0)
        openFinance()
        settle { texts().any { it.startsWith("Ann ") } }
        assertTrue(texts().toString(), "50 $" in texts() && "50 USD" in texts())
        // Their debt's page counts in dollars too.
        click(texts().first { it.startsWith("Ann ") })
        settle { "Total debt" in texts() && "50 $" in texts() }
        assertTrue(texts().toString(), "Total debt" in texts() && "50 $" in texts())
        // Closing part of it in the market's currency asks for the rate: 20 at 4 a dollar, the rate entered, repays 5 $.
        click("Close debt")
        type(0, "20")
        type(1, "4")
        click("Apply")
        settle { "45 $" in texts() }
        assertTrue(texts().toString(), "Total debt" in texts() && "45 $" in texts())
        // The repayment's row, below the balance card: the dollars it repaid and the rate it was made at.
        nodes(true).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().toString(), "5 USD" in texts() && texts().any { it.startsWith("Rate: 4 ") })
        // Back on the debts, the total in dollars counts the repayment too.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "45 $" in texts() && "45 USD" in texts() }
        assertTrue(texts().toString(), "45 $" in texts() && "45 USD" in texts())
    }

    @Test
    fun theDebtorsSearchKeepsOnlyTheNamedOnes() {
        for (name in listOf("Ann", "Bob")) saveDebtor(name, 5.0 to PaymentType.DEBT)
        openFinance()
        settle { texts().any { it.startsWith("Ann ") } && texts().any { it.startsWith("Bob ") } }
        type(0, "bo")
        settle { texts().none { it.startsWith("Ann ") } }
        assertTrue(texts().toString(), texts().none { it.startsWith("Ann ") } && texts().any { it.startsWith("Bob ") })
    }

    @Test
    // A screen tall enough for the three debtors.
    @Config(qualifiers = "h800dp")
    fun eachDebtorShowsItsBalanceAndStatusAndTheFiltersKeepTheOpenOrTheSettledOnes() {
        saveDebtor("Ann", 75.0 to PaymentType.DEBT)
        saveDebtor("Bob", 30.0 to PaymentType.DEBT, 30.0 to PaymentType.REPAYMENT)
        saveDebtor("Cat", 30.0 to PaymentType.DEBT, 40.0 to PaymentType.REPAYMENT)
        openFinance()
        val shown = { name: String -> texts().any { it.startsWith("$name ") } }
        settle { shown("Ann") && shown("Bob") && shown("Cat") }
        // A row: the name with the city (none here, and no "null" in its place), the balance without its sign, its status.
        val row = { name: String -> texts().let { it.subList(it.indexOfFirst { t -> t.startsWith("$name ") }, it.indexOfFirst { t -> t.startsWith("$name ") } + 3) } }
        assertEquals(texts().toString(), listOf(listOf("Bob  ", "0 ", "Closed"), listOf("Cat  ", "10 ", "Overpayment")), listOf("Bob", "Cat").map(row))
        // The last paid first.
        assertEquals(listOf("Cat", "Bob", "Ann"), listOf("Ann", "Bob", "Cat").sortedBy { name -> texts().indexOfFirst { it.startsWith("$name ") } })
        click("Closed")
        settle { !shown("Ann") }
        assertTrue(texts().toString(), !shown("Ann") && shown("Bob") && shown("Cat"))
        click("Open")
        settle { shown("Ann") }
        assertTrue(texts().toString(), shown("Ann") && !shown("Bob") && !shown("Cat"))
    }

    @Test
    fun anExpenseIsAddedOnlyWithADescriptionAndANumberAmount() {
        // Made yesterday, edited now.
        val now = kotlinx.datetime.Clock.System.now()
        val made = now - 1.days
        runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Rent", 5.0, made, now, null, null)).getOrThrow() }
        openFinance()
        click("Expense notebook")
        settle { texts().any { it.startsWith("Total for the period") } && "Rent" in texts() }
        // The period's expense is listed as its row (OrderItemRow): description, the day it was made, amount.
        assertTrue(texts().toString(), texts().containsAll(listOf("Rent", made.formatDateTime())) && texts().any { it.startsWith("5 ") })
        StartApp.clickAddButton(activity)
        click("Save")
        assertEquals(texts().toString(), 2, texts().count { it == "This field is required" })
        type(0, "Fuel")
        // The amount field (decimal keyboard) takes a sign and digits: a lone sign is no number.
        type(1, "-")
        click("Save")
        assertEquals(texts().toString(), listOf("Must be a number"), texts().filter { it == "Must be a number" || it == "This field is required" })
        type(1, "20")
        click("Save")
        // The dialog closes and the new expense joins the list as its row, above the older one, counted in the total.
        StartApp.waitUntil(2000, activity) { "Add expense" !in texts() && "Fuel" in texts() }
        assertTrue(texts().toString(), "Fuel" in texts() && texts().any { it.startsWith("20 ") } && texts().any { it.startsWith("Total for the period: 25") })
        assertTrue(texts().toString(), texts().indexOf("Fuel") < texts().indexOf("Rent"))
        // Saved once, into the app's database, and the dialog is closed.
        val driver: SqlDriver = koin.get<QueryDatabase>()
        val count = driver.executeQuery(null, "SELECT COUNT(*) FROM expenseEntity WHERE desc = 'Fuel' AND amount = 20", { c -> c.next(); QueryResult.Value(c.getLong(0)) }, 0).value
        assertEquals(1L, count)
        assertTrue(texts().toString(), "Must be a number" !in texts() && "Add expense" !in texts())
    }

    @Test
    fun theExpensesAddButtonFollowsTheRightToSeeThem() {
        // The server's seller, a second late: a salesman who may create expenses but not see them.
        api.answer = { path -> if (path == "/api/seller") 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":["ALLOW_CREATE_EXPENSES"],
            "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}""".also { Thread.sleep(1000) } else 500 to "" }
        openFinance()
        val addShown = { StartApp.addButtons(activity).isNotEmpty() }
        // While the rights load, the debt page has no add button (a right not yet known hides it).
        assertTrue(texts().toString(), !addShown())
        click("Expense notebook")
        settle { "Warning" in texts() && addShown() }
        // The page is locked, and no add button stands over it (button goes by canSeeExpenses).
        assertTrue(texts().toString(), "Warning" in texts() && !addShown())
    }

    @Test
    fun theFinancePagesFollowTheSellersRights() {
        var rights = "\"SEE_FINANCE_SECTION\",\"SEE_EXPENSES\",\"ALLOW_EDIT_EXPENSES\""
        api.answer = { path -> if (path == "/api/seller") 200 to """{"success":true,"data":{"seller_type":"SALESMAN","rights":[$rights],
            "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}""" else 500 to "" }
        val now = kotlinx.datetime.Clock.System.now()
        runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Rent", 5.0, now, now, null, null)).getOrThrow() }
        val deleteShown = { nodes(true).any { "Delete" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // Without the debt notebook, its page is locked; an expense opens for editing, with no delete.
        openFinance()
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts())
        click("Expense notebook")
        settle { "Rent" in texts() }
        click("Rent")
        settle { "Edit expense" in texts() }
        assertTrue(texts().toString(), "Edit expense" in texts() && !deleteShown())

        // Without the finance section, the debt page is locked too; without the right to edit, no expense opens.
        StartApp.destroy(activity)
        rights = "\"SEE_DEBT_NOTEBOOK\",\"SEE_EXPENSES\""
        openFinance()
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts())
        click("Expense notebook")
        settle { "Rent" in texts() }
        assertTrue(texts().toString(), nodes(true).none { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Rent" } })
    }

    @Test
    fun anExpenseOfAThousandOrMoreTakesItsEditedAmountAndItsDeleteRemovesIt() {
        val now = kotlinx.datetime.Clock.System.now()
        val id = UUID.randomUUID()
        runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(id, "Rent", 1500.0, now, now, null, null)).getOrThrow() }
        openFinance()
        click("Expense notebook")
        settle { "Rent" in texts() }
        // Its dialog fills the amount as the app writes numbers ("1 500"); a digit typed after it is kept.
        click("Rent")
        settle { "Edit expense" in texts() }
        val amountShown = { nodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.last() }
        assertEquals("1 500", amountShown())
        type(1, "1 5000")
        assertEquals("15 000", amountShown())
        click("Save")
        StartApp.waitUntil(2000, activity) { "Edit expense" !in texts() }
        val driver: SqlDriver = koin.get<QueryDatabase>()
        val amount = driver.executeQuery(null, "SELECT amount FROM expenseEntity WHERE desc = 'Rent'", { c -> c.next(); QueryResult.Value(c.getDouble(0)) }, 0).value
        assertEquals(15000.0, amount!!, 0.0)
        // Opened again, its Delete takes it off the notebook.
        click("Rent")
        settle { "Edit expense" in texts() }
        click("Delete")
        settle { "Rent" !in texts() }
        assertTrue(texts().toString(), "Rent" !in texts() && "Edit expense" !in texts())
        // The period's total no longer counts it.
        settle { texts().any { it.startsWith("Total for the period: 0") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("Total for the period: 0") })
    }

    @Test
    fun aPeriodChosenInTheSheetCountsItsExpenses() {
        // Created long before the screen's first period (three months), so only a longer one lists it.
        val old = kotlinx.datetime.Instant.parse("2020-01-10T10:00:00Z")
        runBlocking { koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Old rent", 7.0, old, old, null, null)).getOrThrow() }
        openFinance()
        click("Expense notebook")
        settle { "Three months" in texts() && texts().any { it.startsWith("Total for the period: 0") } }
        click("Three months")
        settle { "All time" in texts() }
        click("All time")
        // The old expense counts in the new period's total (the view model loads again as its period changes). The rows are
        // the other tests' part: under Robolectric the activity's window is not laid out again once the sheet's window is
        // gone, and a lazy list composes its rows only when it is laid out.
        settle { texts().any { it.startsWith("Total for the period: 7") } }
        // The period tapped is marked in its sheet, which stays open until Apply closes it.
        val marked = StartApp.semanticsNodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(marked.toString(), "All time" in marked && "Three months" !in marked && "Apply" in texts())
        click("Apply")
        settle { "Apply" !in texts() }
        assertTrue(texts().toString(), "All time" in texts() && "Apply" !in texts() && texts().any { it.startsWith("Total for the period: 7") })
    }

    // A phone's screen: on larger ones the calendar's dialog measures its window without end under Robolectric.
    @Config(qualifiers = "w320dp-h470dp")
    @Test
    fun aCustomPeriodPickedInTheCalendarCountsItsExpenses() {
        // An expense of today (5) and one of forty days ago (7), before this month began.
        val now = Clock.System.now()
        runBlocking {
            for ((amount, at) in listOf(5.0 to now, 7.0 to now - 40.days)) {
                koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Rent $amount", amount, at, at, null, null)).getOrThrow()
            }
        }
        openFinance()
        click("Expense notebook")
        settle { texts().any { it.startsWith("Total for the period: 12") } }
        click("Three months")
        settle { "Select period" in texts() }
        click("Select period")
        settle { "OK" in texts() }
        // This month's first day to today, confirmed: the period's expenses are today's alone.
        click("1")
        click(java.time.LocalDate.now().dayOfMonth.toString())
        click("OK")
        settle { texts().any { it.startsWith("Total for the period: 5") } }
        assertTrue(texts().toString(), texts().any { it.startsWith("Total for the period: 5") } && "Three months" !in texts())
    }
}
