/*
 * Three shared view events with no state. With equals inherited from Object, each is equal only to
 * itself, so handlers tell them apart by identity.
 */
package app.orders3;

public final class OrdersSortOption implements ViewEvent {

    public static final OrdersSortOption FIRST = new OrdersSortOption();
    public static final OrdersSortOption SECOND = new OrdersSortOption();
    public static final OrdersSortOption THIRD = new OrdersSortOption();
}
