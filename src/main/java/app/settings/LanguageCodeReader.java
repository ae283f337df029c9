/*
 * Loads the saved language as a suspend lambda that runs at once on invoke. It reads the stored
 * language code string and maps it through LanguageLookup.find. The result is returned as is, so
 * the caller gets whatever find yields, or null when no code is stored.
 */
package app.settings;

import app.locale.LanguageLookup;

import app.storage.SharedPrefsStorage;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LanguageCodeReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;

    public LanguageCodeReader(SettingsStore preferencesRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = preferencesRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageCodeReader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LanguageCodeReader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The storage is cast to SharedPrefsStorage, so any other storage type throws
        // ClassCastException here.
        String value = ((SharedPrefsStorage) this.repository.storage).getString("language_code");
        Object fromCode;
        // With no stored code the lookup is skipped and null is returned, for example before
        // LanguageCodeWriter has stored anything.
        if (value != null) {
            fromCode = LanguageLookup.find(value);
        } else {
            fromCode = null;
        }
        return fromCode;
    }
}
