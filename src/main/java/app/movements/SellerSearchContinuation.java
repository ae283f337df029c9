/*
 * Holds the suspended state of PaymentRepository.processRequest and calls that method again on
 * resume. The saved state includes a String, an OrderFilter, a Currency and a boolean.
 */
package app.movements;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.currency2.Currency;

import orders2.OrderFilter;

public final class SellerSearchContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public OrderFilter L$2;
    public PaymentRepository L$3;
    public Currency L$4;
    /**
     * The boolean local has its own primitive field, so it is saved without boxing.
     */
    public boolean Z$0;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerSearchContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three object arguments are null and the flag is false, so processRequest has to take
        // its real inputs from the saved fields.
        Object processRequest = this.this$0.processRequest(null, null, null, false, this);
        return processRequest == CoroutineSingletons.COROUTINE_SUSPENDED
                ? processRequest
                : new Result(processRequest);
    }
}
