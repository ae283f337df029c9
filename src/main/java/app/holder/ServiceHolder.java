/*
 * Keeps the StorageHolder given to its constructor in one final field.
 */
package app.holder;

import app.storage.StorageHolder;

public final class ServiceHolder {
    public final StorageHolder service;

    public ServiceHolder(StorageHolder service) {
        this.service = service;
    }
}
