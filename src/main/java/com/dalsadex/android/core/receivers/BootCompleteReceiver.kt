/*
 * After a device reboot, runs NotificationDispatcher with an AlarmScheduler on the IO dispatcher
 * to set up notification work again.
 */
package com.dalsadex.android.core.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.AlarmLazyInit
import app.alarm.AlarmScheduler
import app.sync5.NotificationDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.Dispatchers

internal class BootCompleteReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            if (context == null) return

            val toCustomerId = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AlarmLazyInit(this, 1))
            val alarmLauncher = AlarmScheduler(context)

            // goAsync keeps the broadcast alive until finish is called, which happens once
            // dispatch has completed.
            val pending = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                NotificationDispatcher(toCustomerId, alarmLauncher).dispatch()
                pending.finish()
            }
        }
    }
}
