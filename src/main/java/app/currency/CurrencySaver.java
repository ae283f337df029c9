/*
 * Stores the chosen currency as a coroutine body run over the search repository: create binds a
 * fresh copy to a continuation, invoke runs that copy at once, and invokeSuspend looks the code's
 * symbol up and writes the encoded Currency into the repository's settings in one step, without
 * suspending.
 */
package app.currency;

import app.currency2.Currency;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

/**
 * Keeps the market's currency: the code with its symbol, as the JSON that ReadCurrencyLambda reads
 * back from the "currency" key. An unknown code is kept with an empty symbol.
 */
public final class CurrencySaver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SearchRepositoryImpl this$0;
    public final String code;

    public CurrencySaver(SearchRepositoryImpl searchRepository, String code, Continuation continuation) {
        super(2, continuation);
        this.this$0 = searchRepository;
        this.code = code;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the same repository and code.
        return new CurrencySaver(this.this$0, this.code, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CurrencySaver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in on resumption is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        String symbol = this.this$0.symbolOf(this.code);
        Currency currency = new Currency(this.code, symbol == null ? "" : symbol);
        // Writing under the same key replaces any currency saved before.
        this.this$0.getSettings().putString("currency", Json.Default.encodeToString(Currency.Companion.serializer(), currency));
        return Unit.INSTANCE;
    }
}
