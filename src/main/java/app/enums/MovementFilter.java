/*
 * Lists the ways a list of product movements can be filtered, each constant carrying a label built
 * from a string resource key for display.
 */
package app.enums;

import app.flow6.InputError;
import app.flow6.StringRes;
import app.ui9.StringResources;

public enum MovementFilter {
    ALL(new StringRes(StringResources.all)),
    ARRIVALS(new StringRes(StringResources.productMovementArrivals)),
    SALES(new StringRes(StringResources.productMovementSales)),
    EDITED(new StringRes(StringResources.productFormEditing)),
    CANCELED(new StringRes(StringResources.cancel));

    public final InputError label;

    MovementFilter(StringRes label) {
        this.label = label;
    }
}
