/*
 * On resume, invokeSuspend stores the incoming value, marks label with its sign bit and calls
 * deleteItems again with itself as the continuation. If deleteItems returns the suspension marker,
 * that marker goes straight back to the caller; otherwise the value is wrapped in a new Result.
 */
package app.orderhistory.sync;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

/**
 * Resume frame for RemoteDataSource.deleteItems. It holds the owner, the label and the value
 * delivered on resume.
 */
public final class FourthStepContinuation extends ContinuationImpl {
    public final RemoteDataSource owner;
    public int label;
    public Object result;

    public FourthStepContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteItems = this.owner.deleteItems(null, this);
        if (deleteItems == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteItems;
        }
        return new Result(deleteItems);
    }
}
