package wrappers;

import app.util.ModelHolder;

import payments.PaymentSyncKeys;

import reporting.CategoryUiModel;

/**
 * Exposes its PaymentSyncKeys as the model of a ModelHolder.
 */
public final class CountryWrapper extends ModelHolder {
    public final PaymentSyncKeys countryInfo;

    public CountryWrapper(PaymentSyncKeys paymentSyncKeys) {
        this.countryInfo = paymentSyncKeys;
    }

    @Override // ModelHolder
    public final CategoryUiModel getModel() {
        return this.countryInfo;
    }
}
