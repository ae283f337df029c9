/*
 * Resume point for SyncRepository.saveDebtors, keeping debtors and cachedDebtors across a
 * suspension and re-entering the method with this object.
 */
package drabenix;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDebtorsContinuation extends ContinuationImpl {

    public Object debtors;
    public List cachedDebtors;
    public int label;
    public Object result;

    public final SyncRepository owner;


    public SaveDebtorsContinuation(SyncRepository injection, Continuation continuation) {
        super(continuation);
        this.owner = injection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // Unlike the pull, push and load steps, the result of saveDebtors is returned without a
        // kotlin.Result wrapper.
        return this.owner.saveDebtors(null, this);
    }
}
