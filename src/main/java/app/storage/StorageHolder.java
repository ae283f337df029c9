/*
 * Holds one SharedPrefsStorage reference, fixed when the holder is constructed.
 */
package app.storage;

public final class StorageHolder {
	public final app.storage.SharedPrefsStorage storage;

	public StorageHolder(app.storage.SharedPrefsStorage storage) {
		this.storage = storage;
	}
}
