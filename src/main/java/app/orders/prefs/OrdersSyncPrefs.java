/*
 * Preference key names for order sync: last sync time, sync start time and last synced page.
 * ReportBase reaches them through its title, body and footer hooks.
 */
package app.orders.prefs;

import app.storage.SharedPrefsStorage;

import reporting.ReportBase;

public final class OrdersSyncPrefs extends ReportBase {
    public final String lastSyncedAtKey = "ORDERS_LAST_SYNCED_AT";
    public final String syncStartedAtKey = "ORDERS_SYNC_STARTED_AT";
    public final String lastSyncedPageKey = "ORDERS_LAST_SYNCED_PAGE";

    /**
     * The storage is passed to ReportBase unchanged.
     */
    public OrdersSyncPrefs(SharedPrefsStorage storage) {
        super(storage);
    }

    @Override
    public String title() {
        return lastSyncedAtKey;
    }

    @Override
    public String body() {
        return lastSyncedPageKey;
    }

    @Override
    public String footer() {
        return syncStartedAtKey;
    }
}
