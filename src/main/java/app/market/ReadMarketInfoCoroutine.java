package app.market;

import app.util.ResultBoxing;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.Unit;
import app.url.g_2;
import kotlin.coroutines.Continuation;
import seller.model.MarketInformation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ReadMarketInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object scope;
	public final SessionFetcher owner;

	public ReadMarketInfoCoroutine(SessionFetcher owner, Continuation completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		ReadMarketInfoCoroutine cont = new ReadMarketInfoCoroutine(owner, completion);
		cont.scope = value;
		return cont;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((ReadMarketInfoCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		g_2.O(result);
		CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		SessionFetcher owner = this.owner;
		Object r;
		try {
			String token = ((os.b_2) owner.session).b("market_info");
			// A missing stored entry yields a null result rather than an error.
			if (token == null) {
				r = null;
			} else {
				kotlinx.serialization.json.Json format = kotlinx.serialization.json.Json.Default;
				format.getClass();
				r = format.a(MarketInformation.Companion.serializer(), token);
			}
		} catch (Throwable th) {
			r = g_2.q(th);
		}
		return ResultBoxing.boxResult(r);
	}
}
