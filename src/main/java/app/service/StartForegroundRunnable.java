/*
 * Runnable that puts a WorkManager SystemForegroundService into the foreground with the given id
 * and notification. It passes the service type only on API 29 and above.
 */
package app.service;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;

    public final int notificationId;

    public final Notification notification;

    /**
     * Foreground service type flags, used only by the API 29 overload.
     */
    public final int foregroundServiceType;

    public StartForegroundRunnable(final SystemForegroundService service, final int notificationId, final Notification notification, final int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public final void run() {
        // The overload taking a foreground service type exists since API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(this.notificationId, this.notification, this.foregroundServiceType);
            return;
        }
        // Below API 29 the stored type is not passed.
        service.startForeground(this.notificationId, this.notification);
    }
}
