/*
 * On resume it stores the value in result, sets the top bit of state and calls
 * FlowUtilsKt.withPermit again with null, 0L, null and itself.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultRestoreContinuation extends ContinuationImpl {
	public Object result;
	public int state;
	public g10.d_2 sink;
	public long startTime;
	public Object value;

	protected ResultRestoreContinuation() {
		super(null);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return FlowUtilsKt.withPermit(null, 0L, null, this);
	}
}
