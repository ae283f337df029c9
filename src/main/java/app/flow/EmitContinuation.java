/*
 * Stores the suspended state of EmittingCollector.emit between resumptions: invokeSuspend records
 * the resumed result, sets label's sign bit while keeping its low bits, and re-enters emit with
 * this object as its continuation.
 */
package app.flow;

import collectors.FlowCollector;

import continuations.Continuation;

import coroutines.ContinuationImpl;

import emitters.EmittingCollector;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EmittingCollector owner;
    public FlowCollector collector;

    public EmitContinuation(EmittingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
