/*
 * Five choices for ordering or showing the product list, each holding a StringRes label in its
 * rule field, a field typed as InputError, which StringRes therefore is.
 */
package products.form;

import app.ui9.StringResources;

import app.flow6.InputError;
import app.flow6.StringRes;

public enum ProductSortOrder {

    BY_CREATED_AT(new StringRes(StringResources.productSortByDate)),
    BY_MODEL(new StringRes(StringResources.productSortAToZ)),
    BY_PRICE_ASC(new StringRes(StringResources.productSortIncreasingPrice)),
    BY_PRICE_DESC(new StringRes(StringResources.productSortDescendingPrice)),
    SHOW_OUT_OF_STOCK(new StringRes(StringResources.productSortShowOutOfStock));

    public final InputError rule;

    ProductSortOrder(StringRes inputError) {
        this.rule = inputError;
    }

}
