/*
 * Coroutine body that encodes the captured MarketInformation to a string with the o10.c_2.d format
 * and stores it in the owner's session under "market_info". It finishes with x_2.a.
 */
package app.market;

import ay.o_2;
import nx.x_2;
import app.url.g_2;
import rx.d_2;
import seller.model.MarketInformation;
import tx.h_2;
import x00.b0_2;

public final class SaveMarketInfoCoroutine extends h_2 implements o_2 {
	public final MarketInformation info;
	public final SessionFetcher owner;

	public SaveMarketInfoCoroutine(SessionFetcher owner, MarketInformation info, d_2 completion) {
		super(2, completion);
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final d_2 create(Object value, d_2 completion) {
		// The value argument is ignored. Each run gets a new instance with the same owner and
		// info.
		return new SaveMarketInfoCoroutine(owner, info, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((SaveMarketInfoCoroutine) create((b0_2) p1, (d_2) p2)).invokeSuspend(x_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
		g_2.O(result);
		os.a_2 storage = owner.session;
		o10.c_2 format = o10.c_2.d;
		format.getClass();
		// The key must match the one ReadMarketInfoCoroutine reads, or a saved value would never
		// be loaded back.
		String data = format.b(MarketInformation.Companion.serializer(), info);
		((os.b_2) storage).d("market_info", data);
		return x_2.a;
	}
}
