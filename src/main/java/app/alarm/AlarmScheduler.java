/*
 * Schedules one wake-up broadcast to AlarmReceiver for each AlarmItem, carrying the item's title,
 * customer id and resolved message as intent extras. The constructor caches the context and the
 * AlarmManager system service. scheduleAlarm turns the item's kotlinx Instant into epoch
 * milliseconds and hands AlarmManager a broadcast PendingIntent. Any Throwable raised while
 * building or setting the alarm is caught and returned as a value instead of thrown.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalsadex.android.core.alarm.AlarmReceiver;

import app.alarm2.AlarmItem;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import kotlin.ResultKt;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import java.time.Instant;
import java.util.UUID;

public final class AlarmScheduler {

    public final Context context;

    public final AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        this.context = context;
        this.alarmManager = context.getSystemService(AlarmManager.class);
    }

    /**
     * Sets a wake-up alarm at the item's time. Returns that time on success, or a failed Result (ResultKt.createFailure) for
     * any Throwable, so callers must tell the two apart.
     */
    public final Object scheduleAlarm(AlarmItem item) {
        Context context = this.context;
        kotlinx.datetime.Instant time = item.time;
        // Starts as the item's time, so the success path returns that Instant unchanged; only the
        // catch block replaces it.
        Object number = time;
        UUID customerId = item.customerId;
        try {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("EXTRA_TITLE", item.title);
            intent.putExtra("EXTRA_CUSTOMER_ID", customerId.toString());
            // The resource is resolved to text against the context now, so the receiver gets a
            // plain string rather than a resource reference.
            String resolvedMessage = new ResourceStringDesc(item.message).toString(context);
            intent.putExtra("EXTRA_MESSAGE", resolvedMessage);

            // The request code is customerId.hashCode() and the target is always AlarmReceiver, so
            // a second alarm for the same customer yields a matching PendingIntent. With
            // FLAG_UPDATE_CURRENT its extras are overwritten, and AlarmManager replaces the
            // earlier alarm.
            AlarmManager alarmManager = this.alarmManager;
            // Converts the time to local date-time in the system zone and back to an Instant in
            // that same zone before switching to java.time.
            Instant epochMillis = ConvertersKt.toJavaInstant(TimeZoneKt.toInstant(TimeZoneKt.toLocalDateTime(time, TimeZone.Companion.currentSystemDefault()), TimeZone.Companion.currentSystemDefault()));
            long toEpochMilli;
            try {
                toEpochMilli = epochMillis.toEpochMilli();
            } catch (ArithmeticException e) {
                // Clamp instants outside the millisecond range of a long.
                toEpochMilli = epochMillis.isAfter(Instant.EPOCH) ? Long.MAX_VALUE : Long.MIN_VALUE;
            }
            // 0 is RTC_WAKEUP; 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
            alarmManager.set(0, toEpochMilli, PendingIntent.getBroadcast(context, customerId.hashCode(), intent, 201326592));
        } catch (Throwable th) {
            // The failure object replaces the time, which is why the return type is Object.
            number = ResultKt.createFailure(th);
        }
        return number;
    }
}
