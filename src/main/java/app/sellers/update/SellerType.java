/*
 * Two seller kinds, each carrying a label built as a StringRes from a StringResources entry. The
 * field is typed InputError, and the constructor stores the StringRes there.
 */
package app.sellers.update;

import app.flow6.InputError;
import app.flow6.StringRes;

import app.ui9.StringResources;

public enum SellerType {
    SALESMAN(new StringRes(StringResources.sellersFormSalesman)),
    ADMINISTRATOR(new StringRes(StringResources.sellersFormAdministrator));

    public final InputError label;

    SellerType(StringRes stringRes) {
        this.label = stringRes;
    }
}
