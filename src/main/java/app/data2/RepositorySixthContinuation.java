/*
 * Resume state for PaymentRepository.syncPayments: on resume it records the result, sets the sign
 * bit of label so syncPayments recognises a resumed call, and re-enters it with itself.
 */
package app.data2;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings("ALL")
public final class RepositorySixthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository repository;

    public RepositorySixthContinuation(PaymentRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.syncPayments(this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj = (Object) outcome;
        } else {
            // A finished value is boxed in kotlin.Result; the suspend marker is returned unboxed.
            obj = new Result<>(outcome);
        }
        return obj;
    }
}
