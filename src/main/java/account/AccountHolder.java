/*
 * Exposes a CategorySyncKeys instance through the ModelHolder contract, returning it unchanged
 * from getModel as the CategoryUiModel.
 */
package account;

import app.util.ModelHolder;
import app.categories.CategorySyncKeys;
import reporting.CategoryUiModel;

public final class AccountHolder extends ModelHolder {

    public final CategorySyncKeys account;

    public AccountHolder(CategorySyncKeys account) {
        this.account = account;
    }

    @Override
    public final CategoryUiModel getModel() {
        return account;
    }
}
