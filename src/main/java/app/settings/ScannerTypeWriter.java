/*
 * Saves the chosen scanner engine by its constant name under the key ScannerTypeReader reads, as a
 * suspend lambda that runs at once on invoke. Any throwable from the cast or the write is caught
 * and turned into a failure, and the outcome goes through ResultBoxing.boxResult, so callers check
 * the returned value rather than catch.
 */
package app.settings;

import app.util.ResultBoxing;
import app.scan.ScanEngine;

import app.storage.SharedPrefsStorage;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ScannerTypeWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SettingsStore repository;
    public final ScanEngine value;

    public ScannerTypeWriter(SettingsStore preferencesRepository, ScanEngine scanEngine, Continuation continuation) {
        super(2, continuation);
        this.repository = preferencesRepository;
        this.value = scanEngine;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScannerTypeWriter scannerTypeWriter = new ScannerTypeWriter(this.repository, this.value, continuation);
        scannerTypeWriter.scope = obj;
        return scannerTypeWriter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScannerTypeWriter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check sits outside the try, so a failed resume value still throws.
        ResultKt.throwOnFailure(obj);
        // name() is stored rather than the ordinal, so the saved value does not depend on the
        // order of the constants.
        try {
            ((SharedPrefsStorage) this.repository.storage).putString("scanner_type", this.value.name());
            createFailure = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any Throwable, errors included, becomes a Result failure here.
            createFailure = ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(createFailure);
    }
}
