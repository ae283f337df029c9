/*
 * Continuation for Worker.stepA. On resumption it records the result, marks label, and calls stepA
 * with null as the first argument and itself as the continuation, leaving event and state for
 * stepA.
 */
package app.state3;

import app.events.AnalyticsEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForIA extends ContinuationImpl {
	public Object event;
	public AnalyticsEvent state;
	public Object result;
	public int label;

	public final Worker worker;

	public ContinuationForIA(Worker worker, Continuation continuation) {
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the state machine as resumed
		this.label |= Integer.MIN_VALUE;
		return worker.stepA(null, this);
	}
}
