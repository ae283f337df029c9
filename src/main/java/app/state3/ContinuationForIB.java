/*
 * Continuation for Worker.stepB. On resumption it records the result, marks label, and reenters
 * stepB with null and itself as arguments.
 */
package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForIB extends ContinuationImpl {
	public Worker state;
	public Object result;
	public int label;

	public final Worker worker;

	public ContinuationForIB(Worker worker, Continuation continuation) {
		super(continuation);
		this.worker = worker;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the state machine as resumed
		this.label |= Integer.MIN_VALUE;
		return worker.stepB(null, this);
	}
}
