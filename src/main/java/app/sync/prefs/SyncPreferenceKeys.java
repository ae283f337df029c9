/*
 * Supplies ReportBase with three fixed key names for expense sync progress, stored in the given
 * SharedPrefsStorage. Mind the mapping: title returns the last-synced-at key, body returns the
 * last-synced-page key, and footer returns the sync-started-at key.
 */
package app.sync.prefs;

import app.storage.SharedPrefsStorage;

import reporting.ReportBase;

public final class SyncPreferenceKeys extends ReportBase {
    public final String lastSyncedAtKey;
    public final String lastSyncedPageKey;
    public final String syncStartedAtKey;

    public SyncPreferenceKeys(SharedPrefsStorage localStorage) {
        super(localStorage);
        this.lastSyncedAtKey = "EXPENSES_LAST_SYNCED_AT";
        this.syncStartedAtKey = "EXPENSES_SYNC_STARTED_AT";
        this.lastSyncedPageKey = "EXPENSES_LAST_SYNCED_PAGE";
    }

    @Override
    public final String footer() {
        return this.syncStartedAtKey;
    }

    @Override
    public final String body() {
        return this.lastSyncedPageKey;
    }

    @Override
    public final String title() {
        return this.lastSyncedAtKey;
    }
}
