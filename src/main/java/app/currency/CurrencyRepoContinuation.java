/*
 * Continuation that resumes the suspended searchLanguages call of SearchRepository. It stores the
 * resume value, marks the label and calls back into searchLanguages with itself.
 */
package app.currency;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class CurrencyRepoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SearchRepository this$0;

    public CurrencyRepoContinuation(SearchRepository searchRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = searchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saved so the resumed searchLanguages call can read the value it was waiting for.
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this object as continuation, so the call continues from its stored label.
        Object searchLanguages = this.this$0.searchLanguages(null, null, this);
        // A suspended marker is passed up as is; any other value is wrapped in a Result.
        return searchLanguages == CoroutineSingletons.COROUTINE_SUSPENDED ? searchLanguages : new Result(searchLanguages);
    }
}
