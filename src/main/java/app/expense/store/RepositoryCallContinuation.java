/*
 * Resumption object for ApiRepository.fetchItem. It stores the resumed result, marks the
 * resumption in the sign bit of stateFlags and calls fetchItem again with a null argument. A
 * completed value is wrapped in Result, while the suspended marker passes through untouched.
 */
package app.expense.store;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public final ApiRepository this$0;
    public int stateFlags;

    public RepositoryCallContinuation(ApiRepository apiRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object fetchItem = this.this$0.fetchItem(null, this);
        if (fetchItem == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchItem;
        }
        return new Result(fetchItem);
    }
}
