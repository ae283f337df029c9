/*
 * Saved state for a suspended EventQueue.dispatch call. On resume it stores the incoming result,
 * ORs Integer.MIN_VALUE into label, and re-enters dispatch with itself as the continuation.
 */
package events;

import rx.Continuation;

import tx.ContinuationImpl;

public final class EventDispatchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EventQueue eventQueue;

    public EventDispatchContinuation(EventQueue eventQueue, Continuation continuation) {
        super(continuation);
        this.eventQueue = eventQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.eventQueue.dispatch(0L, this);
    }
}
