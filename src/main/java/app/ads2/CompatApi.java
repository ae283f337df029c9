/*
 * Static wrappers around Android O (API 26) calls, each marked @RequiresApi so the SDK_INT check
 * stays at the caller; they cover notification channels, JobInfo constraints, camera output
 * configurations, autofill, focus highlight and StrictMode. createOfflineChannel and getChannel
 * share one channel id, so a lookup finds the channel made earlier.
 */
package app.ads2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.os.StrictMode;
import android.util.Size;
import android.view.View;

import androidx.annotation.RequiresApi;

public abstract class CompatApi {
    /**
     * Used both to create and to look up the low-importance channel; a channel made under a
     * different id would no longer be found by getChannel.
     */
    private static final String OFFLINE_NOTIFICATION_CHANNEL = "offline_notification_channel";
    private static final String DEBT_REMINDER_CHANNEL = "debt_reminder_channel";

    public static void enableAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createOfflineChannel() {
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel(OFFLINE_NOTIFICATION_CHANNEL,
                "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getChannel(NotificationManager nm) {
        // Returns null when no channel with this id has been registered yet.
        return nm.getNotificationChannel(OFFLINE_NOTIFICATION_CHANNEL);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createReminderChannel(String name) {
        // The user-visible name comes from the caller while the id is fixed; IMPORTANCE_HIGH lets
        // the notification make sound and show as a heads-up.
        return new NotificationChannel(DEBT_REMINDER_CHANNEL,
                name, NotificationManager.IMPORTANCE_HIGH);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void disableBadge(NotificationChannel channel) {
        // Must run before the channel is registered, since the system ignores most later changes
        // to a registered channel.
        channel.setShowBadge(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> klass) {
        return new OutputConfiguration(size, klass);
    }

    public static void prepareChannels() {}

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder){
        builder.detectUnbufferedIo();
    }
}
