/*
 * Suspend lambda that loads the saved currency, kept as a JSON string under the key currency in
 * the repository's settings. It decodes that string with the Currency serializer. It returns null
 * when no currency has been stored.
 */
package app.currency;

import kotlin.jvm.functions.Function2;

import app.currency2.Currency;

import kotlin.Unit;

import kotlinx.serialization.json.Json;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ReadCurrencyLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Currency>, Object> {
    public final SearchRepository this$0;

    public ReadCurrencyLambda(SearchRepository searchRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadCurrencyLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Currency> continuation) {
        return ((ReadCurrencyLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before settings are read.
        ResultKt.throwOnFailure(obj);
        String str = this.this$0.getSettings().getString("currency");
        // Absence of the key gives null instead of a decode attempt.
        if (str != null) {
            Json jsonFormat = Json.Default;
            // The result is unused; this line only dereferences the Json instance.
            jsonFormat.getClass();
            // The default Json configuration is used, and decodeFromString throws on input that
            // does not match the Currency shape. That exception leaves the lambda to the caller.
            return jsonFormat.decodeFromString(Currency.Companion.serializer(), str);
        }
        return null;
    }
}
