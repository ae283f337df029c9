/*
 * Carries resume state for StorageDelegate.fetchById; when resumed it calls fetchById again with
 * null and itself, and wraps a finished value in a Result.
 */
package app.storage.data;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class StoreFetchContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ StorageDelegate store;

    public StoreFetchContinuation(StorageDelegate storageDelegate, Continuation continuation) {
        super(continuation);
        this.store = storageDelegate;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Label 0 becomes Integer.MIN_VALUE; any lower bits already set stay set.
        this.label |= Integer.MIN_VALUE;
        object = this.store.fetchById(null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Result(object);
    }
}
