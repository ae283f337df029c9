package app.orders3;

/** A navigation effect that the orders list view model sends to its screen. */
public interface NavigationCommand {
}
