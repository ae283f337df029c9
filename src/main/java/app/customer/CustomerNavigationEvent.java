package app.customer;

/**
 * A navigation the customer details screen asks for.
 */
public interface CustomerNavigationEvent {
}
