package app.orderdetails.ui;

/** A navigation effect that the order details view model sends to its screen. */
public interface UiState {
}
