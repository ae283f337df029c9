/*
 * Sets up process-wide services when the application process starts, before any activity runs. In
 * order, it sets up file logging through Timber, the default Firebase app, the session tracker
 * kept in AppSessionHolder, the Qonversion SDK and the Koin dependency container. On Android 8.0
 * and later it also creates the reminder notification channel.
 */
package com.dalsadex.android

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import app.ads2.CompatApi
import app.di.*
import app.loader.AppLoader
import logging.FileLogger
import app.ui.AppSessionHolder
import app.ui9.StringResources
import com.google.firebase.FirebaseApp
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.entitlements.QEntitlementsCacheLifetime
import events.SessionStorage
import events.SessionTracker
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.context.startKoin
import timber.log.Timber

class DalsadexApplication : Application(), AppLoader {
    override fun onCreate() {
        super.onCreate()

        Timber.plant(FileLogger(applicationContext))

        // The default FirebaseApp, from the options in the app's resources; MainActivity reads
        // Crashlytics from it.
        FirebaseApp.initializeApp(this)

        // Any code that reads AppSessionHolder.session after this point gets this tracker, which
        // is backed by SessionStorage on the application context.
        AppSessionHolder.session = SessionTracker(SessionStorage(applicationContext))

        // Uses subscription-management launch mode, with entitlement data cached for up to a
        // month.
        val config = QonversionConfig.Builder(
            context = this,
            projectKey = "YOUR_QONVERSION_PROJECT_KEY",
            launchMode = QLaunchMode.SubscriptionManagement
        )
            .setEnvironment(QEnvironment.Production)
            .setEntitlementsCacheLifetime(QEntitlementsCacheLifetime.Month)
            .build()

        Qonversion.initialize(config)

        // Koin keeps one global container; startKoin throws if it is called twice in a process,
        // and onCreate runs once per process.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@DalsadexApplication)
            modules(ShareModule.module, TimerModule.module, ClockModule.module, LocaleModule.module, ThemeModule.module, ImageModule.module, PeriodModule.module, RouteModule.module, SearchModule.module, SyncModule.module, UserModule.module, CalendarModule.module, WidgetModule.module, ExportFormatModule.module, CurrencyModule.module, ReminderModule.module, DataModule.module, NetworkModule.module, ReportModule.module, AnalyticsModule.module, ExportModule.module, PurchaseModule.module, NotificationModule.module)
        }

        // Notification channels exist only from API 26; on older versions this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            CompatApi.prepareChannels()
            // The channel's name is a string resource resolved with this context, after
            // prepareChannels has run.
            val channel = CompatApi.createReminderChannel(
                StringResources.financeDebtReminder.getString(this)
            )
            // Creating a channel with an existing ID does not duplicate it, so repeating this on
            // every launch is harmless.
            manager.createNotificationChannel(channel)
        }
    }
}
