package app.paywall;

/**
 * An action of the paywall screen, handed to ProductsViewModel.onEvent.
 */
public interface PaywallAction {
}
