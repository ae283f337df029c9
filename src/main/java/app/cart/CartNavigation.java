package app.cart;

/** A navigation effect that the cart view model sends to its screen. */
public interface CartNavigation {
}
