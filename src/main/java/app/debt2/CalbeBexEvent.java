package app.debt2;

/**
 * An event of the debt form screen, handed to its CalbeBexViewModel.
 */
public interface CalbeBexEvent {
}
