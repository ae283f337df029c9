package app.ui9

import com.dalsadex.android.StartApp
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.toLocalDateTime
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
 * The debt form, opened by the finance screen's add button through the app's navigation host, over
 * the started app's Koin and database: a debt for a customer taken from the tips is stored as their
 * payment and shows in their debt; without a customer nothing is saved.
 */
@RunWith(RobolectricTestRunner::class)
class DebtFormScreenTest {
    private val api = LocalApi()
    private val koin = GlobalContext.get()
    private val driver: SqlDriver = koin.get<QueryDatabase>()
    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        StartApp.lifecycleAwareFrames()
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    private fun click(label: String) = StartApp.tap(activity, label)

    /** Types [text] into the form's [index]th field (0 the customer, 1 the amount), focused first as a tap does. */
    private fun type(index: Int, text: String) = StartApp.typeIntoField(activity, index, text)

    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, done = done)

    private fun debts(): Long = driver.executeQuery(null, "SELECT COUNT(*) FROM paymentEntity WHERE type = 'DEBT'",
        { c -> c.next(); QueryResult.Value(c.getLong(0)) }, 0).value!!

    /** The customer field's tips, which drop down in a popup (frames wait: StartApp.waitingEndlessFrames). */
    private fun tip(name: String) = StartApp.popupNodes().firstOrNull { SemanticsActions.OnClick in it.config && StartApp.textsBelow(it).any { text -> text.startsWith(name) } }

    private fun takeTip(name: String) {
        settle { tip(name) != null }
        tip(name)!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openForm() {
        loadKoinModules(module { single { api.client } })
        StartApp.waitingEndlessFrames()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent { AppNavHost(rememberNavController(), "finance_screen", activity) { } }
        shadowOf(Looper.getMainLooper()).idle()
        // The finance screen's add button is composed on a later frame under load.
        settle { StartApp.addButtons(activity).isNotEmpty() }
        StartApp.clickAddButton(activity)
        settle { "New debt" in texts() }
    }

    @Test
    fun aDebtForACustomerTakenFromTheTipsIsStoredAndShowsInTheirDebt() {
        val ann = UUID.randomUUID()
        driver.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones) VALUES (?, 'Ann', 0, 0, '')", 1) {
            bindString(0, ann.toString())
        }
        openForm()
        type(0, "An")
        settle { tip("Ann") != null }
        // The tips close and are asked for again from the arrow beside the field.
        click("Customers")
        settle { tip("Ann") == null }
        assertTrue(StartApp.popupNodes().toString(), tip("Ann") == null)
        click("Customers")
        takeTip("Ann")
        // The amount is a number field: "4o" (a letter o for a zero) is refused, so the save asks for an amount.
        type(1, "4o")
        click("Create")
        assertTrue(texts().toString(), "This field is required" in texts() && "New debt" in texts())
        assertEquals(0L, debts())
        type(1, "40")
        click("Create")
        // Saved, the form goes back to the finance screen, whose debt tab lists Ann with her debt.
        settle { "Debt notebook" in texts() && texts().any { it.startsWith("Ann ") } }
        val texts = texts()
        assertTrue(texts.toString(), "New debt" !in texts && texts.any { it.startsWith("Ann ") } && texts.any { it.startsWith("40") })
        val stored = driver.executeQuery(null, "SELECT customer_id, amount, cashless FROM paymentEntity WHERE type = 'DEBT'",
            { c -> c.next(); QueryResult.Value(listOf(c.getString(0), c.getDouble(1), c.getLong(2))) }, 0).value
        assertEquals(listOf(ann.toString(), 40.0, 0L), stored)
    }

    @Test
    fun withoutAChosenCustomerNothingIsSavedAndTheFormsAddOpensTheCustomerForm() {
        runBlocking { koin.get<app.sync.SyncGateway>().send("EUR") }
        openForm()
        // The amount is asked in the kept currency.
        settle { "Enter the amount in EUR" in texts() }
        assertTrue(texts().toString(), "Enter the amount in EUR" in texts())
        type(1, "40")
        click("Create")
        assertTrue(texts().toString(), "This field is required" in texts())
        // A typed name that is no chosen customer is refused too.
        type(0, "Bob")
        click("Create")
        settle { "Select a customer" in texts() }
        assertTrue(texts().toString(), "Select a customer" in texts() && "New debt" in texts())
        assertEquals(0L, debts())
        // Back is the view model's common dismiss: the form closes, back to the finance screen.
        click("Back")
        settle { "New debt" !in texts() }
        assertTrue(texts().toString(), "New debt" !in texts() && "Debt notebook" in texts())
        // Opened again, its Add opens the customer form with the name typed.
        StartApp.clickAddButton(activity)
        settle { "New debt" in texts() }
        type(0, "Bob")
        click("Add")
        settle { "Create customer" in texts() }
        assertTrue(StartApp.screenTexts(activity).toString(), "Create customer" in texts() && "Bob" in StartApp.screenTexts(activity))
    }

    /** Saves the form and waits for the finance screen it goes back to. */
    private fun create() {
        click("Create")
        settle { "Debt notebook" in texts() }
    }

    private fun stored(column: String): String? = driver.executeQuery(null, "SELECT $column FROM paymentEntity WHERE type = 'DEBT'",
        { c -> c.next(); QueryResult.Value(c.getString(0)) }, 0).value

    /** Opens the form with Ann taken from the tips and 40 as the amount. */
    private fun openWithAnn() {
        driver.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones) VALUES (?, 'Ann', 0, 0, '')", 1) {
            bindString(0, UUID.randomUUID().toString())
        }
        openForm()
        type(0, "An")
        takeTip("Ann")
        type(1, "40")
    }

    @Test
    fun aCustomerTakenFromTheTipsIsLetGoWhenTheNameIsEditedAgain() {
        openWithAnn()
        // Typing in the field after Ann was taken drops her: the save asks for a customer and stores nothing.
        type(0, "Annie")
        click("Create")
        settle { "Select a customer" in texts() }
        assertTrue(texts().toString(), "Select a customer" in texts() && "New debt" in texts())
        assertEquals(0L, debts())
    }

    @Test
    fun aNameThatIsNoCustomerIsRefusedAsItsFieldIsLeft() {
        openForm()
        val field = { index: Int -> nodes(true).filter { SemanticsActions.SetText in it.config }[index] }
        field(0).config[SemanticsActions.RequestFocus].action!!()
        type(0, "Bob")
        assertTrue(texts().toString(), "Select a customer" !in texts())
        // The amount's field taken, the customer's is left: its name, no customer taken, is refused at once.
        field(1).config[SemanticsActions.RequestFocus].action!!()
        settle { "Select a customer" in texts() }
        assertTrue(texts().toString(), "Select a customer" in texts())
    }

    @Test
    fun aDateChosenInTheFormsCalendarIsTheStoredDebtsDate() {
        openWithAnn()
        // The date field (read only) opens the calendar.
        val dateField = { nodes(true).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().startsWith("Date: ") } }
        dateField().config[SemanticsActions.OnClick].action!!()
        // The calendar's days are composed on a later frame than its buttons.
        settle { "OK" in texts() && "1" in texts() }
        // The calendar opens on the form's date (today): the first of its month is picked and confirmed.
        val first = kotlinx.datetime.Clock.System.now().toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault()).date.let { kotlinx.datetime.LocalDate(it.year, it.month, 1) }
        click("1")
        click("OK")
        settle { dateField().config[SemanticsProperties.EditableText].text == "Date: $first" }
        assertEquals("Date: $first", dateField().config[SemanticsProperties.EditableText].text)
        // Opened again, the calendar holds the form's date (the first), not today: confirmed at once, the date stays.
        dateField().config[SemanticsActions.OnClick].action!!()
        settle { "OK" in texts() }
        click("OK")
        settle { "OK" !in texts() }
        assertEquals("Date: $first", dateField().config[SemanticsProperties.EditableText].text)
        create()
        val zone = kotlinx.datetime.TimeZone.currentSystemDefault()
        assertEquals(first, kotlinx.datetime.Instant.parse(stored("created_at")!!).toLocalDateTime(zone).date)
    }

    @Test
    fun aPhotoPickedAndTheCashlessTypeChosenInTheFormAreStoredWithTheDebt() {
        openWithAnn()
        // The payment type's second choice.
        click("Cashless")
        click("Gallery")
        val picked = java.io.File(activity.filesDir, "debt.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picked)))
        settle { "Photo" in texts() }
        create()
        assertTrue(stored("photo").toString(), stored("photo") != null)
        assertEquals("1", stored("cashless"))
    }

    @Test
    fun aSecondCameraShotIsTakenIntoAFileOfItsOwn() {
        openForm()
        val shadow = shadowOf(activity)
        val shot = {
            click("Camera")
            val intent = shadow.nextStartedActivityForResult.intent
            shadow.receiveResult(intent, android.app.Activity.RESULT_OK, android.content.Intent())
            intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)
        }
        val first = shot()
        settle { "Photo" in texts() }
        // Under the first shot's address, the form and its full size would show the first shot's image (the loader keeps it).
        assertTrue("$first", shot() != first)
    }
}
