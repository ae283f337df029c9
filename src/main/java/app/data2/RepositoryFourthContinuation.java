/*
 * Resume state for PaymentRepository.getPaymentItem: on resume it records the result, sets the
 * sign bit of label so getPaymentItem recognises a resumed call, and re-enters it with itself.
 */
package app.data2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class RepositoryFourthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository repository;

    public RepositoryFourthContinuation(PaymentRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.getPaymentItem(0, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = (Object) outcome;
        } else {
            // A finished value is boxed in kotlin.Result, while COROUTINE_SUSPENDED is returned as
            // is so the caller suspends too.
            obj = new Result<>(outcome);
        }
        return obj;
    }
}
