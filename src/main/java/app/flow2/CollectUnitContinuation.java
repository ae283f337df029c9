/*
 * Resets the app language to AppLanguage.DEFAULT in a coroutine and returns Unit without
 * suspending. The scope it is started with is ignored. create builds a fresh instance over the
 * same LanguageStore, and invoke runs that instance with Unit.
 */
package app.flow2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.language.AppLanguage;
import app.language.LanguageStore;

@SuppressWarnings("ALL")
public final class CollectUnitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageStore collector;

    public CollectUnitContinuation(LanguageStore collector, Continuation completion) {
        super(2, completion);
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CollectUnitContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CollectUnitContinuation(collector, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the language is touched, so a failure leaves the stored
        // language unchanged.
        ResultKt.throwOnFailure($result);
        AppLanguage language = AppLanguage.DEFAULT;
        collector.setLanguage(language);
        return Unit.INSTANCE;
    }
}
