/*
 * Keeps EventQueue.flush's in-progress values, such as the batch, timestamp and timeout flag,
 * across a suspension. On resume it records the result, sets the label's top bit and calls flush
 * again, passing itself.
 */
package events;

import java.util.List;

import rx.Continuation;

import tx.ContinuationImpl;

public final class EventFlushContinuation extends ContinuationImpl {

    public EventQueue queue;
    public List batch;
    public long timestamp;
    public boolean isTimedOut;
    public Object result;
    public int label;
    public final EventQueue eventQueue;

    public EventFlushContinuation(EventQueue eventQueue, Continuation continuation) {
        super(continuation);
        this.eventQueue = eventQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.eventQueue.flush(0L, this);
    }
}
