package app.cart;

/** An event of the cart screen, handed to its view model. */
public interface CartEvent {
}
