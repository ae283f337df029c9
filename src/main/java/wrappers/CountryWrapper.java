package wrappers;

import app.util.UiModelHolder;

import payments.PaymentSyncKeys;

import reporting.CategoryUiModel;

public final class CountryWrapper extends UiModelHolder {
    public final PaymentSyncKeys countryInfo;

    public CountryWrapper(PaymentSyncKeys paymentSyncKeys) {
        this.countryInfo = paymentSyncKeys;
    }

    /**
     * The wrapped keys are returned directly as the UI model, so PaymentSyncKeys must stay a
     * CategoryUiModel.
     */
    @Override // UiModelHolder
    public final CategoryUiModel getUiModel() {
        return this.countryInfo;
    }
}
