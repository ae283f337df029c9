/*
 * Resumes a suspended syncState call: invokeSuspend stores the resumed value and calls syncState
 * again with this same object.
 */
package app.report;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended AccountRepository.syncState call.
public final class ReportStepDContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final AccountRepository store;

    public ReportStepDContinuation(AccountRepository store, Continuation<? super ReportStepDContinuation> $completion) {
        super((Continuation<Object>) $completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Flags the resumption in the sign bit and keeps the position held in the lower bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object v = store.syncState(null, this);
        // A repeated suspension returns the marker unchanged; a direct value is wrapped in a
        // Result.
        if (v == (java.lang.Object) CoroutineSingletons.COROUTINE_SUSPENDED) return v;
        return new Result(v);
    }
}
