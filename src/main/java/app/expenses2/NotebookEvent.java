package app.expenses2;

/**
 * An event of the expenses screen, handed to ExpensesViewModel.
 */
public interface NotebookEvent {
}
