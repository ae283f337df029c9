package app.paywall;

/**
 * A purchase command the paywall sends on to the purchase handler.
 */
public interface PaywallCommand {
}
