/*
 * Resumes the static PaymentRepository.fetchOrCreateUuid and passes the repository to it
 * explicitly as the first argument. No locals are saved, only label and result.
 */
package app.movements;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerMergeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerMergeContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is returned unwrapped, suspension marker included.
        return PaymentRepository.fetchOrCreateUuid(this.this$0, null, null, this);
    }
}
