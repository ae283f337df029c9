/*
 * Resume point for SyncRepository.loadDebtors. The fields debtors and cachedDebtors hold values
 * that the method keeps across a suspension, and invokeSuspend re-enters the method with this
 * object.
 */
package drabenix;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDebtorsContinuation extends ContinuationImpl {

    public Object debtors;
    public List cachedDebtors;
    public int label;
    public Object result;

    public final SyncRepository owner;


    public LoadDebtorsContinuation(SyncRepository injection, Continuation continuation) {
        super(continuation);
        this.owner = injection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the first argument when resuming. A non-suspended result is then
        // wrapped in kotlin.Result, while the suspension marker is returned as it is.
        Object invokeSuspend = this.owner.loadDebtors(null, this);
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new Result(invokeSuspend);
    }
}
