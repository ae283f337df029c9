/*
 * Resumes PaymentRepository.syncSet after a suspension, with one saved local in L$0.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerCacheStoreContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerCacheStoreContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks this object as a resumption and leaves the stored step
        // in the low bits intact. syncSet gets null in place of its argument.
        this.label |= Integer.MIN_VALUE;
        Object syncSet = this.this$0.syncSet(null, this);
        return syncSet == CoroutineSingletons.COROUTINE_SUSPENDED
                ? syncSet
                : new Result(syncSet);
    }
}
