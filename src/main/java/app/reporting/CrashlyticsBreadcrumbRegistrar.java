package app.reporting;

import android.util.Log;

import sm.o_2;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public final void registerHandler(o_2 handler) {
        // The handler is never stored. Level 3 is Log.DEBUG, and the message is written only when
        // that tag allows it.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
