/*
 * Coroutine body that reads the string stored under "market_info" in the owner's session and
 * decodes it as MarketInformation with the o10.c_2.d format. The outcome is returned wrapped in
 * k_2.
 */
package app.market;

import ay.o_2;
import nx.k_2;
import nx.x_2;
import app.url.g_2;
import rx.d_2;
import seller.model.MarketInformation;
import tx.h_2;
import x00.b0_2;

public final class ReadMarketInfoCoroutine extends h_2 implements o_2 {
	public Object scope;
	public final SessionFetcher owner;

	public ReadMarketInfoCoroutine(SessionFetcher owner, d_2 completion) {
		super(2, completion);
		this.owner = owner;
	}

	@Override
	public final d_2 create(Object value, d_2 completion) {
		// Each call builds a fresh instance that carries the given scope, so invoke never runs on
		// this object itself.
		ReadMarketInfoCoroutine cont = new ReadMarketInfoCoroutine(owner, completion);
		cont.scope = value;
		return cont;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The new instance is started at once with x_2.a as its resumed value.
		return ((ReadMarketInfoCoroutine) create((b0_2) p1, (d_2) p2)).invokeSuspend(x_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		sx.a_2 coroutineSingletons = sx.a_2.COROUTINE_SUSPENDED;
		g_2.O(result);
		b0_2 coroutineScope = (b0_2) this.scope;
		SessionFetcher owner = this.owner;
		Object r;
		try {
			String token = ((os.b_2) owner.session).b("market_info");
			// A missing entry is not an error. It yields null inside k_2.
			if (token == null) {
				r = null;
			} else {
				o10.c_2 format = o10.c_2.d;
				format.getClass();
				r = format.a(MarketInformation.Companion.serializer(), token);
			}
		} catch (Throwable th) {
			// Any throwable from the read or the decode is caught and passed to g_2.q. That value
			// goes back inside k_2, so the exception does not propagate.
			r = g_2.q(th);
		}
		return new k_2(r);
	}
}
