/*
 * Resumes a suspended call into AuthDelegate.handle. invokeSuspend stores the resumed value, sets
 * the label flag and calls handle(null, this), passing this object.
 */
package app.auth4;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class SyncContinuation extends c_2 {
	public int label;
	public Object result;
	public final AuthDelegate owner;
	
	public SyncContinuation(AuthDelegate owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object verify = owner.handle(null, this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (verify == sx.a_2.COROUTINE_SUSPENDED) return verify;
		return new k_2(verify);
	}
}
