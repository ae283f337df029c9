/*
 * Takes a List as its first invoke argument and returns, without suspending, an a10.j_2 built
 * around a ListFlowCollector that pairs that list with $collector.
 */
package app.flow6;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListCollectCoroutine extends SuspendLambda implements Function2 {
	public final Function2 $collector;
	public Object L$0;

	public ListCollectCoroutine(Function2 collector, Continuation continuation) {
		super(2, continuation);
		this.$collector = collector;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		ListCollectCoroutine collectCoroutine = new ListCollectCoroutine(this.$collector, continuation);
		// invokeSuspend reads the list back from L$0, so create must store it; invoke casts its
		// first argument to List before passing it here.
		collectCoroutine.L$0 = obj;
		return collectCoroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ListCollectCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		return new a10.j_2(new ListFlowCollector((List) this.L$0, this.$collector, null));
	}
}
