/*
 * Resumption object for ApiRepository.fetchAll. It keeps the resumed result, sets the sign bit of
 * stateFlags to mark a resumption and calls fetchAll again. A finished value is wrapped in Result,
 * and the suspended marker passes through.
 */
package app.expense.store;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class FetchExpensesContinuation extends ContinuationImpl {
    public Object result;
    public final ApiRepository this$0;
    public int stateFlags;

    public FetchExpensesContinuation(ApiRepository apiRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object fetchAll = this.this$0.fetchAll(this);
        if (fetchAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchAll;
        }
        return new Result(fetchAll);
    }
}
