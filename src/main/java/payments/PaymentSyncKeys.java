/*
 * Extends ReportBase with the given storage and holds three fixed key strings. title returns the
 * last-synced-at key, body returns the last-synced-page key and footer returns the sync-started-at
 * key.
 */
package payments;

import app.storage.SharedPrefsStorage;

import reporting.ReportBase;

public final class PaymentSyncKeys extends ReportBase {

    public final String lastSyncedAtKey;
    public final String syncStartedAtKey;
    public final String lastSyncedPageKey;

    public PaymentSyncKeys(SharedPrefsStorage localStorage) {
        super(localStorage);
        this.lastSyncedAtKey = "PAYMENTS_LAST_SYNCED_AT";
        this.syncStartedAtKey = "PAYMENTS_SYNC_STARTED_AT";
        this.lastSyncedPageKey = "PAYMENTS_LAST_SYNCED_PAGE";
    }

    /**
     * The getters do not follow field order: body returns the page key and footer returns the
     * started-at key.
     */
    @Override
    public final String title() { return lastSyncedAtKey; }
    @Override
    public final String body() { return lastSyncedPageKey; }
    @Override
    public final String footer() { return syncStartedAtKey; }
}
