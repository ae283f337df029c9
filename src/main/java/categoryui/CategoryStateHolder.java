package categoryui;

import app.orders.prefs.OrdersSyncPrefs;

import reporting.CategoryUiModel;

import app.util.c2_2;

public final class CategoryStateHolder extends c2_2 {
    public final OrdersSyncPrefs store;

    public CategoryStateHolder(OrdersSyncPrefs store) {
        this.store = store;
    }

    /**
     * Returns the store itself as the UI model, the same object every call.
     */
    @Override
    public final CategoryUiModel i() {
        return this.store;
    }
}
