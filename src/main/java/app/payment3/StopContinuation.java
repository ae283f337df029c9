/*
 * Resumes a suspended call into PaymentServiceDelegate.callServiceBatch. invokeSuspend stores the
 * resumed value, sets the label flag and calls callServiceBatch(null, this), passing this object.
 */
package app.payment3;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class StopContinuation extends c_2 {
	public int label;  
	public Object result;
	public final PaymentServiceDelegate owner;

	public StopContinuation(PaymentServiceDelegate owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object callService = owner.callServiceBatch(null, this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (callService == sx.a_2.COROUTINE_SUSPENDED) return callService;
		return new k_2(callService);
	}
}
