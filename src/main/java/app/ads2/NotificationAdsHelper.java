/*
 * Helper subclass that opens the app's notification settings, creates and inspects the offline
 * notification channel through CompatApi, and reports whether mobile data is enabled.
 * isChannelBlocked only finds the channel after createSilentChannel has run; before that, the
 * channel reads as not blocked.
 */
package app.ads2;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class NotificationAdsHelper extends DefaultAdsHelper {

    @Override
    public final Intent createSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        return intent;
    }

    @Override
    public final void createSilentChannel(Context context) {
        // The badge is turned off before createNotificationChannel because settings are largely
        // fixed once registered; registering an existing id again is allowed.
        NotificationChannel offlineChannel = CompatApi.createOfflineChannel();
        CompatApi.disableBadge(offlineChannel);
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(offlineChannel);
    }


    @Override
    public final boolean isChannelBlocked(Context context) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = CompatApi.getChannel(nm);
        // A missing channel counts as not blocked; only IMPORTANCE_NONE, the level of a channel
        // the user turned off, returns true.
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    @Override
    public final int getConnectivityState(Context context, TelephonyManager manager) {
        // 2 when mobile data is known to be enabled, 1 otherwise
        if (AdUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                && manager.isDataEnabled()) {
            return 2;
        }
        return 1;
    }

}
