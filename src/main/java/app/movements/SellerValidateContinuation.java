/*
 * Calls PaymentRepository.removeById again when its coroutine resumes. No locals are saved between
 * steps.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerValidateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerValidateContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // removeById gets a null id. Its return value is boxed in Result unless it is the
        // suspension marker.
        Object removeById = this.this$0.removeById(null, this);
        return removeById == CoroutineSingletons.COROUTINE_SUSPENDED
                ? removeById
                : new Result(removeById);
    }
}
