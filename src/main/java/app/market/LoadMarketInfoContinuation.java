package app.market;

import app.util.ResultBoxing;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMarketInfoContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final SessionFetcher owner;
	
	public LoadMarketInfoContinuation(SessionFetcher owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		// A suspension marker is returned unchanged. Any other result is wrapped in Result.
		Object token = owner.fetchToken(this);
		if (token == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return token;
		return ResultBoxing.boxResult(token);
	}
}
