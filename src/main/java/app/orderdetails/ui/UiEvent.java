package app.orderdetails.ui;

/** An event of the order details screen, handed to its view model. */
public interface UiEvent {
}
