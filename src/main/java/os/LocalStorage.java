package os;

/**
 * The local storage that bridge2.ProviderHolder is built with. Its callers use none of its
 * members, so it declares none.
 */
public interface LocalStorage {
}
