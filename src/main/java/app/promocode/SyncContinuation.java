/*
 * Resumption object for PromocodeApi.registerPromocode. It keeps the resumed result, sets the sign
 * bit of stateFlags to mark a resumption and calls registerPromocode again with null arguments. A
 * finished value is wrapped in Result, and the suspended marker is passed back.
 */
package app.promocode;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public final PromocodeApi this$0;
    public int stateFlags;

    public SyncContinuation(PromocodeApi promocodeApi, Continuation continuation) {
        super(continuation);
        this.this$0 = promocodeApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object registerPromocode = this.this$0.registerPromocode(null, null, this);
        if (registerPromocode == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return registerPromocode;
        }
        return new Result(registerPromocode);
    }
}
