/*
 * Orders tab as a singleton Screen whose route is taken from OrderLinks.ORDERS, so the tab and the
 * order links share one value.
 */
package app.screens;

import com.dalsadex.R;

import app.flow6.StringRes;
import app.route.OrderLinks;
import app.ui9.StringResources;

public final class OrdersScreen extends Screen {
    public static final OrdersScreen INSTANCE = new OrdersScreen();

    public OrdersScreen() {
        super(OrderLinks.ORDERS.route, R.drawable.ic_orders, new StringRes(StringResources.orders));
    }
}
