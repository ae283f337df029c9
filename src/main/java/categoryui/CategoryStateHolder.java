/*
 * ModelHolder whose model is the OrdersSyncPrefs store given at construction, returned from
 * getModel as a CategoryUiModel.
 */
package categoryui;

import app.orders.prefs.OrdersSyncPrefs;

import reporting.CategoryUiModel;

import app.util.ModelHolder;

public final class CategoryStateHolder extends ModelHolder {
    public final OrdersSyncPrefs store;

    public CategoryStateHolder(OrdersSyncPrefs store) {
        this.store = store;
    }

    @Override
    public final CategoryUiModel getModel() {
        return this.store;
    }
}
