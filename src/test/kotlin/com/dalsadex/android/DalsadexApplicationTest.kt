/*
 * Checks, under Robolectric, that the application built from the manifest is DalsadexApplication
 * and that its onCreate left the expected process-wide state: a FileLogger among Timber's trees,
 * Firebase started with the resource's app id, a session in AppSessionHolder, a running Koin and
 * the reminder notification channel.
 */
package com.dalsadex.android

import android.app.NotificationManager
import app.ui.AppSessionHolder
import com.dalsadex.R
import com.google.firebase.FirebaseApp
import logging.FileLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/** The app's own application class, as the manifest names it, starts and does its onCreate's work. */
@RunWith(RobolectricTestRunner::class)
class DalsadexApplicationTest {
    /**
     * Robolectric starts the application anew for each test, and stopping Koin here lets that
     * start's Koin begin again in this JVM.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startPlantsTheLoggerStartsFirebaseAndKoinAndMakesTheReminderChannel() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DalsadexApplication)
        assertTrue(Timber.forest().any { it is FileLogger })
        assertEquals(app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        assertNotNull(AppSessionHolder.get())
        assertNotNull(GlobalContext.getOrNull())
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels
        // single fails the test when no channel has this id.
        val reminder = channels.single { it.id == "debt_reminder_channel" }
        assertEquals(app.getString(R.string.finance_debt_reminder), reminder.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, reminder.importance)
    }
}
