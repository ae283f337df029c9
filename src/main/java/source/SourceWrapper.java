/*
 * Adapts a SyncPreferenceKeys value to ModelHolder by handing it back as the model.
 */
package source;

import app.sync.prefs.SyncPreferenceKeys;

import app.util.ModelHolder;

import reporting.CategoryUiModel;

public final class SourceWrapper extends ModelHolder {
    public final SyncPreferenceKeys delegate;

    public SourceWrapper(SyncPreferenceKeys delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CategoryUiModel getModel() {
        // This works because SyncPreferenceKeys can be assigned to CategoryUiModel, and every call
        // returns the same instance.
        return this.delegate;
    }
}
