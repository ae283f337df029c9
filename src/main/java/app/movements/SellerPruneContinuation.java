/*
 * Calls PaymentRepository.getById again when its coroutine resumes. It holds only the step in
 * label and the resume value in result.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerPruneContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerPruneContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The id argument is null. A finished value is returned boxed in Result, and the
        // suspension marker is returned as it is.
        Object byId = this.this$0.getById(null, this);
        return byId == CoroutineSingletons.COROUTINE_SUSPENDED
                ? byId
                : new Result(byId);
    }
}
