/*
 * Resumes PaymentRepository.fetchAll, which takes only the continuation, after a suspension. No
 * locals are saved.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerRefreshContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption and keeps the step number. fetchAll's value is
        // wrapped in Result unless fetchAll suspended again.
        this.label |= Integer.MIN_VALUE;
        Object fetchAll = this.this$0.fetchAll(this);
        return fetchAll == CoroutineSingletons.COROUTINE_SUSPENDED
                ? fetchAll
                : new Result(fetchAll);
    }
}
