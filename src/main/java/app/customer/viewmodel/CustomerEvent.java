package app.customer.viewmodel;

/**
 * An event of the customer screens, handed to CustomerViewModel.onEvent.
 */
public interface CustomerEvent {
}
