/*
 * Resumes a suspended call into AuthDelegate.enable. invokeSuspend stores the resumed value, sets
 * the label flag and calls enable(false, this) again, passing this object.
 */
package app.auth4;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class ClearContinuation extends c_2 {
	public int label;
	public Object result;
	public final AuthDelegate owner;
	
	public ClearContinuation(AuthDelegate owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object disable = owner.enable(false, this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (disable == sx.a_2.COROUTINE_SUSPENDED) return disable;
		return new k_2(disable);
	}
}
