/*
 * On resume it records the result, sets the top bit of resultState and re-enters
 * FormComposables.formatAsync with null, 0 and itself.
 */
package app.flow6;

import app.ui9.FormComposables;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
	public Object result;
	public int resultState;

	protected SuspendCallContinuation() {
		super(null);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		return FormComposables.formatAsync(null, 0, this);
	}
}
