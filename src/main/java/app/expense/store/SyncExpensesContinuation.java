/*
 * Resumption object for ApiRepository.fetchByIds. It stores the resumed result, marks the
 * resumption in the sign bit of stateFlags and calls fetchByIds again with a null argument. A
 * completed value is wrapped in Result, while the suspended marker passes through untouched.
 */
package app.expense.store;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class SyncExpensesContinuation extends ContinuationImpl {
    public Object result;
    public final ApiRepository this$0;
    public int stateFlags;

    public SyncExpensesContinuation(ApiRepository apiRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = apiRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object fetchByIds = this.this$0.fetchByIds(null, this);
        if (fetchByIds == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchByIds;
        }
        return new Result(fetchByIds);
    }
}
