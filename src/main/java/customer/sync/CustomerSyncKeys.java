/*
 * Holds three fixed storage key names for customer sync progress and hands them to ReportBase
 * through its hooks: title gives the last-synced-at key, body the last-synced-page key, and footer
 * the sync-started-at key.
 */
package customer.sync;

import app.storage.SharedPrefsStorage;

import reporting.ReportBase;

public final class CustomerSyncKeys extends ReportBase {
    public final String lastSyncedAtKey;
    public final String syncStartedAtKey;
    public final String lastSyncedPageKey;

    public CustomerSyncKeys(SharedPrefsStorage localStorage) {
        super(localStorage);
        this.lastSyncedAtKey = "CUSTOMERS_LAST_SYNCED_AT";
        this.syncStartedAtKey = "CUSTOMERS_SYNC_STARTED_AT";
        this.lastSyncedPageKey = "CUSTOMERS_LAST_SYNCED_PAGE";
    }

    @Override
    public final String title() {
        return this.lastSyncedAtKey;
    }

    @Override
    public final String body() {
        return this.lastSyncedPageKey;
    }

    @Override
    public final String footer() {
        return this.syncStartedAtKey;
    }
}
