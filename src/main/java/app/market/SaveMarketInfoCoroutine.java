package app.market;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.url.g_2;
import kotlin.coroutines.Continuation;
import seller.model.MarketInformation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SaveMarketInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MarketInformation info;
	public final SessionFetcher owner;

	public SaveMarketInfoCoroutine(SessionFetcher owner, MarketInformation info, Continuation completion) {
		super(2, completion);
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// The scope value is ignored. The new instance keeps the same owner and info.
		return new SaveMarketInfoCoroutine(owner, info, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((SaveMarketInfoCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		g_2.O(result);
		os.a_2 storage = owner.session;
		kotlinx.serialization.json.Json format = kotlinx.serialization.json.Json.Default;
		format.getClass();
		// Encodes with the same serializer, and stores under the same "market_info" key, that
		// ReadMarketInfoCoroutine reads and decodes.
		String data = format.b(MarketInformation.Companion.serializer(), info);
		((os.b_2) storage).d("market_info", data);
		return Unit.INSTANCE;
	}
}
