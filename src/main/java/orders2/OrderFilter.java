/*
 * Lists the order list filters, each with a label built from a string resource.
 */
package orders2;

import app.flow6.InputError;
import app.flow6.StringRes;
import app.ui9.StringResources;

public enum OrderFilter {
    ALL_ORDERS(new StringRes(StringResources.ordersListAllOrders)),
    UPDATED_ORDERS(new StringRes(StringResources.ordersListUpdatedOrders)),
    DEBT_ORDERS(new StringRes(StringResources.ordersListDebtOrders)),
    CANCELED_ORDERS(new StringRes(StringResources.ordersListCanceledOrders));

    /**
     * Declared as InputError yet set from StringRes, so StringRes must be assignable to
     * InputError.
     */
    public final InputError label;

    OrderFilter(StringRes label) {
        this.label = label;
    }
}
