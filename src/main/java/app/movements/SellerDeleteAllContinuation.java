/*
 * Resumes PaymentRepository.notifyUser and keeps a SellerFilter in L$0 across the suspension.
 */
package app.movements;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.filter.SellerFilter;

public final class SellerDeleteAllContinuation extends ContinuationImpl {
    public SellerFilter L$0;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerDeleteAllContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value is passed through as it is, with no Result wrapping, whether or not it
        // is the suspension marker.
        return this.this$0.notifyUser(null, null, this);
    }
}
