package app.payment3;

import app.util.ResultBoxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
	public int label;  
	public Object result;
	public final PaymentServiceDelegate owner;

	public StopContinuation(PaymentServiceDelegate owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// the high bit marks this continuation as resumed
		this.label |= Integer.MIN_VALUE;
		// Re-enters callServiceBatch with a null first argument and this continuation. A
		// suspension marker is returned as is, and anything else is wrapped.
		Object callService = owner.callServiceBatch(null, this);
		if (callService == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return callService;
		return ResultBoxing.boxResult(callService);
	}
}
