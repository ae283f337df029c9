package app.welriza;

import app.storage.SharedPrefsStorage;
import reporting.ReportBase;

/**
 * Each accessor maps to one fixed key: title is the last-synced time, body the last page, footer
 * the sync start time.
 */
public final class WelriZaSyncKeys extends ReportBase {
    public final String lastSyncedAtKey = "PRODUCT_MOVEMENTS_LAST_SYNCED_AT";
    public final String syncStartedAtKey = "PRODUCT_MOVEMENTS_SYNC_STARTED_AT";
    public final String lastSyncedPageKey = "PRODUCT_MOVEMENTS_LAST_SYNCED_PAGE";

    public WelriZaSyncKeys(SharedPrefsStorage source) {
        super(source);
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
