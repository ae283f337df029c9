/*
 * Two shared navigation commands with no state. Since equals is inherited from Object, they are
 * told apart only by identity.
 */
package app.orders3;

public final class OrdersNavigationTarget implements NavigationCommand {

    public static final OrdersNavigationTarget FIRST = new OrdersNavigationTarget();
    public static final OrdersNavigationTarget SECOND = new OrdersNavigationTarget();
}
