/*
 * Resumption state for a suspending DebtRepository call. When resumed, invokeSuspend stores the
 * incoming result and calls loadDebtPhoto again, passing itself as the continuation.
 */
package app.debt;

import app.util.ResultBoxing;
import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPaymentsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DebtRepository source;

    public FetchPaymentsContinuation(DebtRepository debtRepository, Continuation continuation) {
        super(continuation);
        this.source = debtRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, which hold the step. The flag marks
        // this object as being resumed rather than newly created.
        this.label |= Integer.MIN_VALUE;
        Object loadDebtPhoto = this.source.loadDebtPhoto(null, this);
        return loadDebtPhoto == CoroutineSingletons.COROUTINE_SUSPENDED ? loadDebtPhoto : ResultBoxing.boxResult(loadDebtPhoto);
    }
}
