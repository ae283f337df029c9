/*
 * Supplies the three storage key names for category sync to ReportBase by answering its title,
 * body and footer hooks with them: last-synced time, last-synced page and sync start time, in that
 * order. The storage passed in goes straight to the base class.
 */
package app.categories;

import reporting.ReportBase;
import app.storage.SharedPrefsStorage;

public final class CategorySyncKeys extends ReportBase {
    private final String lastSyncedAtKey = "CATEGORIES_LAST_SYNCED_AT";
    private final String lastSyncedPageKey = "CATEGORIES_LAST_SYNCED_PAGE";
    private final String syncStartedAtKey = "CATEGORIES_SYNC_STARTED_AT";

    public CategorySyncKeys(SharedPrefsStorage ls) {
        super(ls);
    }

    @Override
    public String title() {
        return getLastSyncedAtKey();
    }

    @Override
    public String body() {
        return getLastSyncedPageKey();
    }

    @Override
    public String footer() {
        return getSyncStartedAtKey();
    }

    public final String getLastSyncedAtKey() {
        return this.lastSyncedAtKey;
    }

    public final String getLastSyncedPageKey() {
        return this.lastSyncedPageKey;
    }

    public final String getSyncStartedAtKey() {
        return this.syncStartedAtKey;
    }
}
