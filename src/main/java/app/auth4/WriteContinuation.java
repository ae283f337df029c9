/*
 * Resumes a suspended call into AuthDelegate.update. invokeSuspend stores the resumed value, sets
 * the label flag and calls update(false, this) again, passing this object.
 */
package app.auth4;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class WriteContinuation extends c_2 {
	public int label;  
	public Object result;
	public final AuthDelegate owner;

	public WriteContinuation(AuthDelegate owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object update = owner.update(false, this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (update == sx.a_2.COROUTINE_SUSPENDED) return update;
		return new k_2(update);
	}
}
