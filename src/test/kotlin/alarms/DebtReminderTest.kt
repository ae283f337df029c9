package alarms

import android.Manifest
import android.app.AlarmManager
import android.content.Context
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
import app.payment2.Payment
import app.payment2.PaymentType
import app.ui9.AppNavHost
import app.ui9.withArguments
import com.dalsadex.android.StartApp
import customers.Customer
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import orders.suspend.ProductApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debt's page sets a reminder in its ReminderDialog: its effect handler schedules the alarm and the customer keeps the date. Through the app's navigation host, Koin and database. */
@RunWith(RobolectricTestRunner::class)
class DebtReminderTest {
    private val koin = GlobalContext.get()
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController
    private val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        StartApp.destroy(activity)
        stopKoin()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    private fun texts() = StartApp.nodeTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(2000, done = done)

    /** Clicks the last node with [text] (the dialog's button, where the page has one of that name too). */
    private fun click(text: String) {
        nodes(true).last { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setReminder(days: String) {
        runBlocking {
            koin.get<ItemRepository>().insert(ann).getOrThrow()
            val created = Instant.parse("2024-03-01T10:00:00Z")
            koin.get<ProductApiRepository>().syncProduct(
                Payment(UUID.randomUUID(), 100.0, null, ann.customerId, null, PaymentType.DEBT, false, null, created, created, null, null)).getOrThrow()
        }
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        navController.navigate(withArguments("debt_details_screen", ann.customerId))
        settle { "Total debt" in texts() }
        click("Set reminder")
        nodes(false).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(days))
        shadowOf(Looper.getMainLooper()).idle()
        click("Set reminder")
    }

    private fun alarms() = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    private fun storedRemindDate() = runBlocking { koin.get<ItemRepository>().findByUuid(ann.customerId).getOrThrow() }!!.remindDate

    @Test
    fun aReminderInThreeDaysSchedulesTheAlarmAndKeepsTheDate() {
        val before = Clock.System.now()
        // A device east of UTC (UTC+14), where the reminder's day is mostly the next UTC day.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))

        setReminder("3")
        settle { storedRemindDate() != null && texts().any { it.startsWith("Debt reminder: ") } }

        val alarm = alarms().single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        val threeDays = 3 * 24 * 3600 * 1000L
        assertTrue(alarm.triggerAtTime.toString(), alarm.triggerAtTime - before.toEpochMilliseconds() in threeDays..threeDays + 60_000)
        assertNotNull(storedRemindDate())
        assertEquals(alarm.triggerAtTime, storedRemindDate()!!.toEpochMilliseconds())
        // The notification's title: the customer's name and phone.
        assertEquals("Ann +371 1", shadowOf(alarm.operation).savedIntent.getStringExtra("EXTRA_TITLE"))
        // The dialog has closed.
        assertTrue(texts().toString(), "Remind in" !in texts())
        // The page shows the reminder at the device's day and time, as it shows the payments.
        val local = java.time.Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.of("Pacific/Kiritimati"))
        assertTrue(texts().toString(), "Debt reminder: " + local.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)) in texts())
        // The dialog asked for the notifications that the reminder posts.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun aReminderThatIsNoNumberSchedulesNothing() {
        setReminder("soon")
        settle { false }
        assertEquals(emptyList<Any>(), alarms())
        // Nor is a part of a day: the days are whole.
        nodes(false).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("1.5"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Set reminder")
        settle { false }

        assertEquals(emptyList<Any>(), alarms())
        assertNull(storedRemindDate())
        // The dialog stays open with its field.
        assertTrue(texts().toString(), "Remind in" in texts())
    }
}
