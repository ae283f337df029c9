/*
 * Resume frame for SyncRepository.loadByName. invokeSuspend stores the resumed value, ORs
 * Integer.MIN_VALUE into label, and calls loadByName with null and this continuation.
 */
package app.customer.updates;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ReminderStepJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyncRepository this$0;

    public ReminderStepJ(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadByName = this.this$0.loadByName(null, this);
        // A suspended call returns the marker untouched. A finished call's value is wrapped in a
        // new Result.
        return loadByName == CoroutineSingletons.COROUTINE_SUSPENDED ? loadByName : new Result(loadByName);
    }
}
