package app.ui;

import events.SessionTracker;

/**
 * Holds the app's analytics session, set once by the application at its start; null until then.
 */
public final class AppSessionHolder {

    public static SessionTracker session;

    public static SessionTracker get() {
        return session;
    }
}
