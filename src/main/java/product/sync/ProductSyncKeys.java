package product.sync;

import org.jetbrains.annotations.NotNull;

import os.LocalStorage;

import reporting.ReportBase;

/**
 * Supplies the fixed storage key names for product sync to ReportBase; renaming one leaves data
 * saved under the old key unread.
 */
public final class ProductSyncKeys extends ReportBase {
    public final String lastSyncedAtKey;
    public final String syncStartedAtKey;
    public final String lastSyncedPageKey;

    public ProductSyncKeys(@NotNull LocalStorage storage) {
        super(storage);
        lastSyncedAtKey = "PRODUCTS_LAST_SYNCED_AT";
        syncStartedAtKey = "PRODUCTS_SYNC_STARTED_AT";
        lastSyncedPageKey = "PRODUCTS_LAST_SYNCED_PAGE";
    }

    @NotNull
    @Override
    public String lastSyncedAtKey() {
        return lastSyncedAtKey;
    }

    @NotNull
    @Override
    public String syncStartedAtKey() {
        return syncStartedAtKey;
    }

    @NotNull
    @Override
    public String lastSyncedPageKey() {
        return lastSyncedPageKey;
    }
}
