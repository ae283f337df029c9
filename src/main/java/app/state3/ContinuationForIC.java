/*
 * Continuation for Worker.stepC. On resumption it records the result, marks label, and reenters
 * stepC with itself as the only argument.
 */
package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForIC extends ContinuationImpl {
	public Worker state;
	public Object result;
	public int label;

	public final Worker worker;

	public ContinuationForIC(Worker worker, Continuation continuation) {
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the state machine as resumed
		this.label |= Integer.MIN_VALUE;
		return worker.stepC(this);
	}
}
