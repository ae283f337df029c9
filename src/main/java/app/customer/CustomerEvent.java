package app.customer;

/**
 * An event of the customer details screen, handed to CustomerDetailsViewModel.onEvent.
 */
public interface CustomerEvent {
}
