/*
 * Resume state for SuspendFunction.processItems, keeping savedOwner and the iterator position
 * across a suspension. invokeSuspend stores the result, sets the top bit of label and re-enters
 * processItems with this object. It returns that method's value as is.
 */
package paging;

import java.util.Iterator;

import app.util.SuspendFunction;

import rx.Continuation;

import tx.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public SuspendFunction savedOwner;
    public Iterator iterator;
    public Object result;
    public int label;

    public final SuspendFunction owner;

    public IteratorContinuation(SuspendFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processItems(this);
    }
}
