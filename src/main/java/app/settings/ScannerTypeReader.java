/*
 * Loads the scanner engine as a suspend lambda that runs at once on invoke. It reads the stored
 * constant name and turns it back into a ScanEngine with valueOf. This matches ScannerTypeWriter,
 * which saves name(), so a saved engine reads back as the same constant.
 */
package app.settings;

import app.scan.ScanEngine;

import app.storage.SharedPrefsStorage;

import app.ui7.ScannerDefaults;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScannerTypeReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;

    public ScannerTypeReader(SettingsStore preferencesRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = preferencesRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScannerTypeReader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScannerTypeReader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String name = ((SharedPrefsStorage) this.repository.storage).getString("scanner_type");
        // When nothing is stored, a fixed constant name is used instead, so this reader never
        // returns null.
        if (name == null) {
            List defaults = ScannerDefaults.scannerTypes;
            name = "ML_KIT";

        }
        // valueOf throws IllegalArgumentException for a stored string that names no constant.
        return ScanEngine.valueOf(name);
    }
}
