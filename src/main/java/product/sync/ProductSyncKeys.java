/*
 * Holds three fixed key strings and exposes them through ReportBase's overrides: title returns the
 * last-synced-at key, footer the sync-started-at key, and body the last-synced-page key. The
 * storage is only passed to the superclass.
 */
package product.sync;

import org.jetbrains.annotations.NotNull;

import app.storage.SharedPrefsStorage;

import reporting.ReportBase;

public final class ProductSyncKeys extends ReportBase {
    public final String lastSyncedAtKey;
    public final String syncStartedAtKey;
    public final String lastSyncedPageKey;

    public ProductSyncKeys(@NotNull SharedPrefsStorage storage) {
        super(storage);
        lastSyncedAtKey = "PRODUCTS_LAST_SYNCED_AT";
        syncStartedAtKey = "PRODUCTS_SYNC_STARTED_AT";
        lastSyncedPageKey = "PRODUCTS_LAST_SYNCED_PAGE";
    }

    @NotNull
    @Override
    public String title() {
        return lastSyncedAtKey;
    }

    @NotNull
    @Override
    public String footer() {
        return syncStartedAtKey;
    }

    @NotNull
    @Override
    public String body() {
        return lastSyncedPageKey;
    }
}
