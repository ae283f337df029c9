/*
 * Resumes a suspended call into SessionFetcher.fetchToken. invokeSuspend stores the resumed value,
 * sets the label flag and calls fetchToken again, passing this object.
 */
package app.market;

import nx.k_2;
import rx.d_2;
import tx.c_2;

public final class LoadMarketInfoContinuation extends c_2 {
	public int label;
	public Object result;
	public final SessionFetcher owner;
	
	public LoadMarketInfoContinuation(SessionFetcher owner, d_2 completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		Object token = owner.fetchToken(this);
		// A COROUTINE_SUSPENDED marker is returned unchanged. Any other value is wrapped in a new
		// k_2.
		if (token == sx.a_2.COROUTINE_SUSPENDED) return token;
		return new k_2(token);
	}
}
