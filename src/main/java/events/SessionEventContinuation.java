/*
 * Carries SessionTracker.track's in-progress tracker and session state across a suspension. On
 * resume it stores the result, sets the label's top bit and calls track again with a null argument
 * and this continuation.
 */
package events;

import q7.SessionState;

import rx.Continuation;

import tx.ContinuationImpl;

public final class SessionEventContinuation extends ContinuationImpl {

    public SessionTracker tracker;
    public SessionState sessionState;
    public Object result;
    public int label;
    public final SessionTracker sessionTracker;

    public SessionEventContinuation(SessionTracker sessionTracker, Continuation continuation) {
        super(continuation);
        this.sessionTracker = sessionTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionTracker.track(this.sessionTracker, null, this);
    }
}
