/*
 * Turns an alarm broadcast into a high-priority notification for one customer, then starts a
 * background sync for that customer. The customer id extra is required, while title and message
 * may be absent and are passed through as given. Tapping the notification opens MainActivity with
 * the id carried inside the deep-link URI.
 */
package com.dalsadex.android.core.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.alarm.AlarmCustomerSync
import app.alarm.AlarmLazyInit
import com.dalsadex.android.core.presentation.MainActivity
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.Dispatchers

internal class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // Without a customer id, nothing is shown or synced.
        val uuid = intent.getStringExtra("EXTRA_CUSTOMER_ID") ?: return
        val title = intent.getStringExtra("EXTRA_TITLE")
        val text = intent.getStringExtra("EXTRA_MESSAGE")

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The uuid in the data URI also keeps the PendingIntents of different customers distinct,
        // because intent matching compares data but not extras.
        val deeplinkIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app.example/uuid_arg_key=$uuid"),
            context,
            MainActivity::class.java,
        )

        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            deeplinkIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(
            context.applicationContext,
            "debt_reminder_channel",
        )
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

        // A random id for each notification means a new alarm usually adds a notification rather
        // than replacing an earlier one.
        notificationManager.notify(
            Random.nextInt(),
            builder
                .build(),
        )

        // The lazy value is computed at most once, under a lock, the first time the sync reads it.
        val toCustomerId = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlarmLazyInit(this, 0))
        // The sync runs on the IO dispatcher after onReceive has returned, so the notification is
        // always posted first.
        CoroutineScope(Dispatchers.IO).launch { AlarmCustomerSync(uuid, toCustomerId)() }
    }
}
