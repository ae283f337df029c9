/*
 * Two price adjustment choices, each holding a StringRes label in priceRule, a field typed as
 * InputError.
 */
package products.form;

import app.ui9.StringResources;

import app.flow6.InputError;
import app.flow6.StringRes;

public enum PriceAction {

    RISE_PRICES(new StringRes(StringResources.productRisePrices)),
    REDUCE_PRICES(new StringRes(StringResources.productReducePrices));

    public final InputError priceRule;

    PriceAction(StringRes inputError) {
        this.priceRule = inputError;
    }

}
