/*
 * Runs the debt reminders end to end under Robolectric. Customers are written straight into the
 * app's SQL table, and alarms are set through AlarmScheduler or a boot broadcast. The
 * PendingIntent captured by ShadowAlarmManager is then fired by hand. The tests read the posted
 * notification, the intent it opens, the customers still holding a reminder date and the alarms
 * left set. Each test uses the Koin and database built by the application's start, and closes both
 * afterwards.
 */
package com.dalsadex.android.core.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import app.alarm.AlarmScheduler
import app.alarm2.AlarmItem
import app.data.AppDatabase
import app.cash.sqldelight.db.SqlDriver
import app.debt.LocalApi
import app.database.migration.QueryDatabase
import com.dalsadex.R
import com.dalsadex.android.StartApp
import com.dalsadex.android.core.presentation.MainActivity
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The reminder alarms as the started app runs them: the manifest's receivers, the customer store
 * that databaseModule defines over the app's database, and AlarmManager's alarms.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmsTest {
    private lateinit var app: Application
    private lateinit var database: AppDatabase
    /**
     * AlarmManager's shadow records set alarms in scheduledAlarms but never fires them on its own.
     */
    private lateinit var alarms: ShadowAlarmManager

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // This is the same AppDatabase that the app's receivers use, taken from the Koin that the
        // application's start began.
        database = GlobalContext.get().get()
        alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    }

    @After
    fun stop() {
        // The driver is closed before stopKoin, while GlobalContext can still hand it out.
        GlobalContext.get().get<QueryDatabase>().close()
        stopKoin()
    }

    private fun addCustomer(name: String, phones: String, remindDate: Instant?): UUID {
        val id = UUID.randomUUID()
        (GlobalContext.get().get<QueryDatabase>() as SqlDriver).execute(null,
            "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones, remind_date) VALUES (?, ?, 0, 0, ?, ?)", 4) {
            // SQLDelight binder indexes start at 0 and follow the four placeholders in order. Debt
            // and personal discount stay 0, and a null date is stored as NULL.
            bindString(0, id.toString())
            bindString(1, name)
            bindString(2, phones)
            bindString(3, remindDate?.toString())
        }
        return id
    }

    /**
     * Holds the ids that the query still reports as having a debt reminder. A fired alarm removes
     * its customer from this set.
     */
    private fun reminderIds() =
        database.customerQueries.getCustomersWithDebtReminder().executeAsList().map { it.customerId }.toSet()

    /** The receivers' work runs on the IO dispatcher: waits (a bounded time) until [done] holds. */
    private fun awaitWork(done: () -> Boolean) = assertTrue(StartApp.waitUntil(10_000, stepMs = 0, done = done))

    @Test
    fun theAlarmShowsTheReminderOpeningTheCustomerAndClearsItsDate() {
        val shown = addCustomer("Ann", "+371 1", Instant.parse("2030-05-01T09:30:00Z"))
        val other = addCustomer("Ben", "", Instant.parse("2030-06-01T09:30:00Z"))
        // Only Ann's alarm is scheduled, so single() below is hers. Ben's date keeps him in the
        // reminder query.
        AlarmScheduler(app).scheduleAlarm(AlarmItem(Instant.parse("2030-05-01T09:30:00Z"), "Ann +371 1", shown))

        // send() delivers the broadcast the alarm would, and idling the main looper runs the
        // receiver.
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("debt_reminder_channel", notification.channelId)
        // The app's start made the channel, without which the system drops the notification.
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(notification.channelId) != null)
        assertEquals("Ann +371 1", shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.finance_debt_payment_time), shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.data.toString().endsWith(shown.toString()))
        // The date is cleared off the main thread, so the check polls until only Ben is left.
        awaitWork { reminderIds() == setOf(other) }
    }

    @Test
    fun aTapOnTheReminderOpensTheCustomersPage() {
        // The stub API answers 500 with an empty body, yet the page must still show Ann from the
        // local database.
        val api = LocalApi(forApp = true).also { it.reply = 500 to "" }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bearer_token", "token").commit()
        val ann = addCustomer("Ann", "+371 1", Instant.parse("2030-05-01T09:30:00Z"))
        AlarmScheduler(app).scheduleAlarm(AlarmItem(Instant.parse("2030-05-01T09:30:00Z"), "Ann +371 1", ann))
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent

        // Providers are attached first, as a process start would. Then MainActivity is launched
        // with the notification's own intent.
        StartApp.attachProviders()
        val activity = StartApp.launch(MainActivity::class.java, tap)
        try {
            // The result of waitUntil is ignored. If Ann never appears, the assertion below fails
            // and reports the screen's texts.
            StartApp.waitUntil(10_000, activity) { "Ann +371 1" in StartApp.nodeTexts(activity) }
            assertTrue(StartApp.nodeTexts(activity).toString(), StartApp.nodeTexts(activity).containsAll(listOf("Ann +371 1", "+371 1")))
        } finally {
            // Destroying the activity stops its compositions from posting work after this test
            // ends.
            StartApp.destroy(activity)
            api.close()
        }
    }

    @Test
    fun anAlarmWithoutACustomerPostsNothing() {
        // The intent carries a title but no EXTRA_CUSTOMER_ID, and with no customer the receiver
        // must post nothing.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("EXTRA_TITLE", "Ann"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun aBootReschedulesEveryCustomerThatStillHasADate() {
        // Ann's phones are "+371 1,+371 2" and her title takes only the first, giving "Ann +371
        // 1". Ben's empty phones give "Ben ". Cid has no date and so gets no alarm.
        val ann = addCustomer("Ann", "+371 1,+371 2", Instant.parse("2030-05-01T09:30:00Z"))
        val ben = addCustomer("Ben", "", Instant.parse("2030-06-01T09:30:00Z"))
        addCustomer("Cid", "+371 3", null)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        // The alarms are set off the main thread, so this waits for exactly two of them: Ann's and
        // Ben's.
        awaitWork { alarms.scheduledAlarms.size == 2 }
        val byCustomer = alarms.scheduledAlarms.associate {
            val intent = shadowOf(it.operation).savedIntent
            // Each alarm is keyed by the customer id in its intent and paired with its trigger
            // time and title.
            UUID.fromString(intent.getStringExtra("EXTRA_CUSTOMER_ID")) to (it.triggerAtMs to intent.getStringExtra("EXTRA_TITLE"))
        }
        assertEquals(mapOf(
            ann to (Instant.parse("2030-05-01T09:30:00Z").toEpochMilliseconds() to "Ann +371 1"),
            ben to (Instant.parse("2030-06-01T09:30:00Z").toEpochMilliseconds() to "Ben "),
        ), byCustomer)
    }

    @Test
    fun aBootKeepsItsBroadcastPendingUntilTheAlarmsAreSet() {
        addCustomer("Ann", "+371 1", Instant.parse("2030-05-01T09:30:00Z"))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()

        // The single receiver registered for boot must have called goAsync, which holds the
        // broadcast open.
        val receiver = shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_BOOT_COMPLETED)).single()
        assertTrue(shadowOf(receiver).wentAsync())
        // Blocks until the receiver finishes its pending result, at most 10 seconds. Scheduling
        // must already be done by then, so exactly one alarm is set.
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
