/*
 * Adapts a CustomerSyncKeys to the ModelHolder contract: the constructor stores it, and getModel
 * hands back that same delegate as the CategoryUiModel.
 */
package app.orderdetails.state;

import app.util.ModelHolder;

import customer.sync.CustomerSyncKeys;

import reporting.CategoryUiModel;

public final class OrderDetailsStateWrapper extends ModelHolder {
    public final CustomerSyncKeys delegate;

    public OrderDetailsStateWrapper(CustomerSyncKeys delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final CategoryUiModel getModel() {
        return this.delegate;
    }
}
