/*
 * Reads the barcode toggle as a suspend lambda. Each invoke builds a copy through create, bound to
 * the same settings store, and runs it at once, returning a boxed Boolean in place of Unit.
 */
package app.settings;

import app.storage.SharedPrefsStorage;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class BarcodeEnabledReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;

    public BarcodeEnabledReader(SettingsStore preferencesRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = preferencesRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BarcodeEnabledReader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BarcodeEnabledReader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The storage is cast to SharedPrefsStorage, so a storage of another type throws
        // ClassCastException. false is the fallback passed for a key that was never written.
        return Boolean.valueOf(((SharedPrefsStorage) this.repository.storage).preferences.getBoolean("barcode_setting_enabled", false));
    }
}
