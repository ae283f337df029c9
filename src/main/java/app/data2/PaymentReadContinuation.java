package app.data2;

/**
 * Holds the resume state for saveAllPayments: the last result and the call's state flags.
 */
public final class PaymentReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final PaymentRepository repository;

    public PaymentReadContinuation(PaymentRepository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed from this continuation
        this.state |= Integer.MIN_VALUE;
        // Re-enters saveAllPayments with this object. A COROUTINE_SUSPENDED marker is returned
        // unchanged so the caller suspends too.
        Object object2 = this.repository.saveAllPayments(null, this);
        if (object2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            Object object = object2;
            return object;
        }
        return new kotlin.Result(object2);
    }
}
