/*
 * Supplies the three preference key names for seller sync to ReportBase. title maps to the
 * last-synced-at key, body to the last-synced-page key and footer to the sync-started-at key, so
 * swapping these changes which stored value each slot reads.
 */
package app.sellers.prefs;

import reporting.ReportBase;

import app.storage.SharedPrefsStorage;

public final class SyncPreferenceKeys extends ReportBase {
    public final String lastSyncedAtKey = "SELLERS_LAST_SYNCED_AT";
    public final String syncStartedAtKey = "SELLERS_SYNC_STARTED_AT";
    public final String lastSyncedPageKey = "SELLERS_LAST_SYNCED_PAGE";

    public SyncPreferenceKeys(SharedPrefsStorage localStorage) {
        super(localStorage);
    }

    @Override
    public final String title() {
        return lastSyncedAtKey;
    }

    @Override
    public final String body() {
        return lastSyncedPageKey;
    }

    @Override
    public final String footer() {
        return syncStartedAtKey;
    }
}
