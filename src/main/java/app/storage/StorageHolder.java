package app.storage;

/**
 * The storage reference is fixed at construction and never reassigned.
 */
public final class StorageHolder {
	public final os.a_2 storage;

	public StorageHolder(os.a_2 storage) {
		this.storage = storage;
	}
}
