package app.debt.details;

/**
 * A one-off action that the debt details view model sends to its screen.
 */
public interface DebtDetailsAction {
}
