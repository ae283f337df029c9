/*
 * Carries the suspended state of EventProcessor.process between resumptions, with fields that
 * process can read and write when it is re-entered with this object.
 */
package app.analytics;

import continuations.Continuation;

import coroutines.ContinuationImpl;

import events.AnalyticsEvent;

import org.json.JSONException;

public final class ProcessContinuation extends ContinuationImpl {
    public final EventProcessor processor;

    public int label;

    public EventProcessor step;

    public Object result;

    public AnalyticsEvent session;

    public ProcessContinuation(EventProcessor eventProcessor, Continuation continuation) {
        super(continuation);
        this.processor = eventProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        // Sets label's sign bit and keeps its lower bits before process is called again with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, this);
    }
}
