/*
 * Resumption state for a suspending DebtRepository call. Once resumed, it stores the result and
 * re-enters pushPayments with itself as the continuation.
 */
package app.debt;

import app.util.ResultBoxing;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentsSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DebtRepository source;

    public PaymentsSyncContinuation(DebtRepository debtRepository, Continuation continuation) {
        super(continuation);
        this.source = debtRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object pushPayments = this.source.pushPayments(null, this);
        // COROUTINE_SUSPENDED passes straight back so the caller suspends too. Any finished value
        // goes through ResultBoxing.boxResult first.
        return pushPayments == CoroutineSingletons.COROUTINE_SUSPENDED ? pushPayments : ResultBoxing.boxResult(pushPayments);
    }
}
