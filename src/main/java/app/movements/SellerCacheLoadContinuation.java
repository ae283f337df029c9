/*
 * Resumes PaymentRepository.cancelTransaction after a suspension and keeps two saved locals in L$0
 * and L$1.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerCacheLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerCacheLoadContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cancelTransaction = this.this$0.cancelTransaction(null, this);
        // The suspension marker goes back untouched so the caller keeps waiting. Any other value
        // is boxed in a kotlin.Result for the caller.
        return cancelTransaction == CoroutineSingletons.COROUTINE_SUSPENDED
                ? cancelTransaction
                : new Result(cancelTransaction);
    }
}
