/*
 * Calls PaymentRepository.saveAll again when its coroutine resumes. It saves no locals, only the
 * step in label and the resume value in result.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerNotifyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerNotifyContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The list argument is null on resume. A finished value is wrapped in Result, and the
        // suspension marker goes back as it is.
        Object saveAll = this.this$0.saveAll(null, this);
        return saveAll == CoroutineSingletons.COROUTINE_SUSPENDED
                ? saveAll
                : new Result(saveAll);
    }
}
