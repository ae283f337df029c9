/*
 * Keeps EventQueue.enqueue's in-progress values, such as the current event, the events iterable
 * and an index, across a suspension. On resume it records the result, sets the label's top bit and
 * re-enters enqueue with itself.
 */
package events;

import k7.AnalyticsEvent;

import rx.Continuation;

import tx.ContinuationImpl;

public final class EventQueueContinuation extends ContinuationImpl {

    public EventQueue queue;
    public AnalyticsEvent event;
    public Iterable events;
    public long timestamp;
    public int index;
    public Object result;
    public int label;
    public final EventQueue eventQueue;

    public EventQueueContinuation(EventQueue eventQueue, Continuation continuation) {
        super(continuation);
        this.eventQueue = eventQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventQueue.enqueue(this.eventQueue, null, this);
    }
}
