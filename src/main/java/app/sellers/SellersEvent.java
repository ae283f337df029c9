package app.sellers;

/**
 * An event of the sellers list.
 */
public interface SellersEvent {
}
