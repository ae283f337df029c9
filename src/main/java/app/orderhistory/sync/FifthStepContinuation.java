/*
 * Resume frame for RemoteDataSource.loadByUuid. On resume it re-enters loadByUuid with itself as
 * the continuation, returns the suspension marker unchanged, and wraps any other value in a new
 * Result.
 */
package app.orderhistory.sync;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {
    public final RemoteDataSource owner;
    public int label;
    public Object result;

    public FifthStepContinuation(RemoteDataSource remoteDataSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteDataSource;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object loadByUuid = this.owner.loadByUuid(null, null, this);
        if (loadByUuid == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadByUuid;
        }
        return new Result(loadByUuid);
    }
}
