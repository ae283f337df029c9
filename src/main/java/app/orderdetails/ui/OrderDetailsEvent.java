/*
 * Argument-free UiEvents as eight shared singletons. Because equals is not overridden, each
 * compares equal only to itself, and OrderDetailsViewModel.onEvent relies on that identity when it
 * matches them with areEqual; a fresh new OrderDetailsEvent() would match none of them.
 */
package app.orderdetails.ui;

public final class OrderDetailsEvent implements UiEvent {
    public static final OrderDetailsEvent navigateBack = new OrderDetailsEvent();
    public static final OrderDetailsEvent closeClicked = new OrderDetailsEvent();
    public static final OrderDetailsEvent shareInvoice = new OrderDetailsEvent();
    public static final OrderDetailsEvent retry = new OrderDetailsEvent();
    public static final OrderDetailsEvent editOrder = new OrderDetailsEvent();
    public static final OrderDetailsEvent viewOrderHistory = new OrderDetailsEvent();
    public static final OrderDetailsEvent cancelOrder = new OrderDetailsEvent();
    public static final OrderDetailsEvent initialize = new OrderDetailsEvent();
}
