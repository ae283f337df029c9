package app.route;

/**
 * Routes of the orders part of the app's navigation. The orders list is where a signed-in user
 * starts.
 */
public enum OrderLinks {
    ORDERS("orders_list_screen");

    public static final OrderLinks start = ORDERS;

    public final String route;

    OrderLinks(String route) {
        this.route = route;
    }
}
