/*
 * Resume state for SuspendFunction.fetchResult. invokeSuspend stores the incoming result, sets the
 * top bit of label and re-enters fetchResult with this object.
 */
package paging;

import app.util.SuspendFunction;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public SuspendFunction savedOwner;
    public Object result;
    public int label;
    public final SuspendFunction owner;

    public ResultContinuation(SuspendFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object g = this.owner.fetchResult(this);
        // A COROUTINE_SUSPENDED marker passes through unchanged; any finished value is wrapped in
        // a new Result.
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : new Result(g);
    }
}
