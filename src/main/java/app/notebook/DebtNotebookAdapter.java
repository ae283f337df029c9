/*
 * Wraps a SyncPreferenceKeys value in a ModelHolder, and getModel hands back that same object as
 * the CategoryUiModel.
 */
package app.notebook;

import app.sellers.prefs.SyncPreferenceKeys;
import app.util.ModelHolder;
import reporting.CategoryUiModel;

public final class DebtNotebookAdapter extends ModelHolder {

    public final SyncPreferenceKeys notebook;

    public DebtNotebookAdapter(SyncPreferenceKeys syncPreferenceKeys) {
        this.notebook = syncPreferenceKeys;
    }

    @Override
    public final CategoryUiModel getModel() {
        return this.notebook;
    }
}
