/*
 * Holds the suspended state of PaymentRepository.buildReport between suspension points and calls
 * that method again when the coroutine resumes.
 */
package app.movements;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SellerBatchContinuation extends ContinuationImpl {
    /**
     * The L$ fields keep buildReport's locals alive across a suspension, including a list, two
     * collections and an iterator.
     */
    public Object L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public Collection L$4;
    public int label;
    public Object result;
    public final PaymentRepository this$0;

    public SellerBatchContinuation(PaymentRepository paymentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step number in the low bits of label survives.
        // buildReport then gets null arguments and this object, so it has to take its inputs from
        // the saved fields.
        this.label |= Integer.MIN_VALUE;
        Object buildReport = this.this$0.buildReport(null, null, this);
        return buildReport == CoroutineSingletons.COROUTINE_SUSPENDED
                ? buildReport
                : new Result(buildReport);
    }
}
