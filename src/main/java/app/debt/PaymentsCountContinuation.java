/*
 * Resumption state for a suspending DebtRepository call. invokeSuspend records the resumed value
 * and re-enters fetchPayments, passing null, 0 and itself.
 */
package app.debt;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentsCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DebtRepository source;

    public PaymentsCountContinuation(DebtRepository debtRepository, Continuation continuation) {
        super(continuation);
        this.source = debtRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, while the low bits keep the step number, so label &
        // Integer.MAX_VALUE still gives the step.
        this.label |= Integer.MIN_VALUE;
        Object fetchPayments = this.source.fetchPayments(null, 0, this);
        return fetchPayments == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPayments : ResultBoxing.boxResult(fetchPayments);
    }
}
