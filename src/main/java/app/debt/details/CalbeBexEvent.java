package app.debt.details;

/**
 * An event of the debt details screen, handed to its CalbeBexViewModel.onEvent.
 */
public interface CalbeBexEvent {
}
