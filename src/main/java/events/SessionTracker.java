package events;

/**
 * The analytics session of the running app, over the storage that keeps it between launches.
 */
public final class SessionTracker {

    public final SessionStorage storage;

    public SessionTracker(SessionStorage storage) {
        this.storage = storage;
    }
}
