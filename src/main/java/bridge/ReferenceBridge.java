package bridge;

import app.orderhistory.prefs.OrderHistorySyncKeys;

import app.util.UiModelProvider;

import reporting.CategoryUiModel;

public final class ReferenceBridge extends UiModelProvider {

    public final OrderHistorySyncKeys wrapped;

    public ReferenceBridge(OrderHistorySyncKeys wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final CategoryUiModel getUiModel() {
        return wrapped;
    }
}
