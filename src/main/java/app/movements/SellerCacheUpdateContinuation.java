/*
 * Calls PaymentRepository.loadItem again when its coroutine resumes, and keeps one saved local in
 * L$0.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerCacheUpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerCacheUpdateContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are null here, so loadItem has to read what it needs from this
        // continuation. A result that is not the suspension marker comes back wrapped in Result.
        Object loadItem = this.this$0.loadItem(null, null, this);
        return loadItem == CoroutineSingletons.COROUTINE_SUSPENDED
                ? loadItem
                : new Result(loadItem);
    }
}
