/*
 * Stores a language by its code under the key LanguageCodeReader reads, as a suspend lambda that
 * runs at once on invoke. Unlike the boolean and scanner writers it has no try, so a failed cast
 * or write reaches the caller as an exception, and Unit is returned only on success.
 */
package app.settings;

import app.storage.SharedPrefsStorage;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import language.Language;

public final class LanguageCodeWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStore repository;
    public final Language value;

    public LanguageCodeWriter(SettingsStore preferencesRepository, Language language, Continuation continuation) {
        super(2, continuation);
        this.repository = preferencesRepository;
        this.value = language;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageCodeWriter(this.repository, this.value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LanguageCodeWriter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is written. Only value.code is saved,
        // so a null value throws NullPointerException at that field read.
        ResultKt.throwOnFailure(obj);
        ((SharedPrefsStorage) this.repository.storage).putString("language_code", this.value.code);
        return Unit.INSTANCE;
    }
}
