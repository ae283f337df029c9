/*
 * Resume state for SuspendFunction.fetchPage. savedOwner, page, key and state keep that method's
 * values across a suspension, and invokeSuspend re-enters fetchPage with this object.
 */
package paging;

import api.model.PaginationResponse;

import app.util.SuspendFunction;

import rx.Continuation;

import tx.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public SuspendFunction savedOwner;
    public PaginationResponse page;
    public String key;
    public int state;
    public Object result;
    public int label;
    public final SuspendFunction owner;

    public FetchPageContinuation(SuspendFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike ResultContinuation, this returns the owner's value unwrapped, whether or not it
        // is the suspended marker.
        return this.owner.fetchPage(this);
    }
}
