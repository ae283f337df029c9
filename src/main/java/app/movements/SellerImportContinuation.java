/*
 * Keeps the suspended state of PaymentRepository.processOrder and calls that method again on
 * resume. The saved state includes an Iterator and the current OrderWithProducts.
 */
package app.movements;

import java.util.Iterator;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.order2.OrderWithProducts;

public final class SellerImportContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public PaymentRepository L$3;
    public Object L$4;
    public OrderWithProducts L$5;
    /**
     * Keeping the Iterator here holds the iteration position across a suspension, so resuming does
     * not start the sequence over.
     */
    public Iterator L$6;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerImportContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three regular arguments are null, so processOrder has to read its state back from
        // the L$ fields.
        Object processOrder = this.this$0.processOrder(null, null, null, this);
        return processOrder == CoroutineSingletons.COROUTINE_SUSPENDED
                ? processOrder
                : new Result(processOrder);
    }
}
