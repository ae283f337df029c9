package app.sync3;

/**
 * What the sellers subscription screen sends to SellersViewModel.onEvent: a slider move, a
 * chosen product, a purchase or restore, or closing a dialog.
 */
public interface SellersEvent {
}
