/*
 * Supplies three fixed preference key strings for order-history sync and returns them through the
 * ReportBase overrides, handing the storage to the superclass constructor.
 */
package app.orderhistory.prefs;

import reporting.ReportBase;
import app.storage.SharedPrefsStorage;

public final class OrderHistorySyncKeys extends ReportBase {
    public final String lastSyncedAtKey;
    public final String syncStartedAtKey;
    public final String lastSyncedPageKey;

    public OrderHistorySyncKeys(SharedPrefsStorage localStorage) {
        super(localStorage);
        this.lastSyncedAtKey = "ORDER_HISTORY_LAST_SYNCED_AT";
        this.syncStartedAtKey = "ORDER_HISTORY_SYNC_STARTED_AT";
        this.lastSyncedPageKey = "ORDER_HISTORY_LAST_SYNCED_PAGE";
    }

    /**
     * The mapping does not follow field order: title returns the last-synced-at key, body returns
     * the page key and footer returns the sync-started key.
     */
    @Override // reporting.ReportBase
    public final String title() {
        return this.lastSyncedAtKey;
    }

    @Override // reporting.ReportBase
    public final String body() {
        return this.lastSyncedPageKey;
    }

    @Override // reporting.ReportBase
    public final String footer() {
        return this.syncStartedAtKey;
    }
}
