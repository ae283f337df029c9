package ui.holder;

import app.util.ScreenBase;
import product.sync.ProductSyncKeys;
import reporting.CategoryUiModel;

/**
 * Exposes the wrapped ProductSyncKeys value unchanged as the screen's category.
 */
public final class ScreenHolder extends ScreenBase {
    public final ProductSyncKeys screen;

    public ScreenHolder(ProductSyncKeys screen) {
        this.screen = screen;
    }

    @Override
    public final CategoryUiModel getCategory() {
        return this.screen;
    }
}
