package app.orders3;

/** An event of the orders list screen, handed to its view model. */
public interface ViewEvent {
}
