/*
 * Continuation that Processor.processA uses to pause and resume. On resumption it records the
 * result, marks label, and calls processA again with itself as the argument.
 */
package app.state3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForA extends ContinuationImpl {
	public Processor processor;
	public Object result;
	public int label;

	public final Processor owner;

	public ContinuationForA(Processor processor, Continuation continuation) {
		super(continuation);
		this.owner = processor;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Flags the state machine as resumed
		this.label |= Integer.MIN_VALUE;
		return owner.processA(this);
	}
}
