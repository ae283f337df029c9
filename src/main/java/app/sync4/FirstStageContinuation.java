/*
 * Holds the suspended state of AccountSyncer.linkDevice, so on resume invokeSuspend stores the
 * delivered result and calls linkDevice again with this same object.
 */
package app.sync4;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStageContinuation extends ContinuationImpl {

	public final AccountSyncer owner;
	public int label;
	public Object lastResult;
	public Object result;

	public FirstStageContinuation (AccountSyncer owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override public final Object invokeSuspend (Object result) {
		this.result = result;
		// Setting the sign bit of label marks a resume, so linkDevice can tell this reused object
		// apart from a fresh call.
		label |= Integer.MIN_VALUE;
		Object outcome = owner.linkDevice(null, this);
		if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
		return new Result<>(outcome);
	}

}
