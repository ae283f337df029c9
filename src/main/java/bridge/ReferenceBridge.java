/*
 * Adapts an OrderHistorySyncKeys to ModelHolder by returning the wrapped object itself as the
 * CategoryUiModel from getModel.
 */
package bridge;

import app.orderhistory.prefs.OrderHistorySyncKeys;

import app.util.ModelHolder;

import reporting.CategoryUiModel;

public final class ReferenceBridge extends ModelHolder {

    public final OrderHistorySyncKeys wrapped;

    public ReferenceBridge(OrderHistorySyncKeys wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final CategoryUiModel getModel() {
        return wrapped;
    }
}
