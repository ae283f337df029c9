/*
 * Adapts a ProductSyncKeys value to ModelHolder by returning it from getModel as the
 * CategoryUiModel, so ProductSyncKeys must itself be a CategoryUiModel.
 */
package ui.holder;

import app.util.ModelHolder;
import product.sync.ProductSyncKeys;
import reporting.CategoryUiModel;

public final class ScreenHolder extends ModelHolder {
    public final ProductSyncKeys screen;

    public ScreenHolder(ProductSyncKeys screen) {
        this.screen = screen;
    }

    @Override
    public final CategoryUiModel getModel() {
        return this.screen;
    }
}
