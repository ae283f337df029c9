/*
 * Resume state for PaymentRepository.deletePayment. When the coroutine resumes, it records the
 * result and sets the sign bit of label, the marker deletePayment checks to tell a resume from a
 * fresh call. It then re-enters deletePayment with itself and returns whatever that call returns.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class RepositoryFifthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository repository;

    public RepositoryFifthContinuation(PaymentRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.deletePayment(null, this);
        // The suspend marker and the outcome pass through unchanged: deletePayment returns no Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = (Object) outcome;
        } else {
            obj = outcome;
        }
        return obj;
    }
}
