/*
 * Resumes a suspended call into AuthDelegate.reset. invokeSuspend stores the resumed value, sets
 * the label flag and calls reset(false, this) again, passing this object.
 */
package app.auth4;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class DeleteContinuation extends c_2 {
	public int label;  
	public Object result;
	public final AuthDelegate owner;

	public DeleteContinuation(AuthDelegate owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object reset = owner.reset(false, this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (reset == sx.a_2.COROUTINE_SUSPENDED) return reset;
		return new k_2(reset);
	}
}
