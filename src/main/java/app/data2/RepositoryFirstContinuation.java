/*
 * Resume state for PaymentRepository.getPayment. When the coroutine resumes, it records the result
 * and sets the sign bit of label, the marker getPayment checks to tell a resume from a fresh call.
 * It then re-enters getPayment with itself and returns whatever that call returns.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class RepositoryFirstContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository repository;

    public RepositoryFirstContinuation(PaymentRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.getPayment(null, this);
        // The suspend marker and the payment pass through unchanged: getPayment returns no Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = (Object) outcome;
        } else {
            obj = outcome;
        }
        return obj;
    }
}
