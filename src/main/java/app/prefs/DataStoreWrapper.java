/*
 * Forwards reads and updates to a PreferencesRepository. updateData first wraps the caller's
 * transform in an UpdateTransform, passing null as its second argument. getData returns the
 * delegate's stream unchanged.
 */
package app.prefs;

import functions.Function2;

import app.data.PreferenceStore;
import app.data.PreferencesRepository;

import coroutines.Continuation;

import flows.DataStream;

public final class DataStoreWrapper implements PreferenceStore {

    public final PreferenceStore delegate;

    public DataStoreWrapper(PreferencesRepository preferencesRepository) {
        this.delegate = preferencesRepository;
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        UpdateTransform wrapper = new UpdateTransform(transform, null);
        return delegate.updateData(wrapper, continuation);
    }

    @Override
    public final DataStream getData() {
        return delegate.getData();
    }
}
