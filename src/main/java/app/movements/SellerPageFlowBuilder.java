/*
 * Turns a list of orders into a MovementFlow whose items come from a MovementItemsMapper built
 * with the pager captured at construction. It finishes in one pass and never suspends.
 */
package app.movements;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.currency2.Currency;

import app.flow.MovementFlow;

public final class SellerPageFlowBuilder extends SuspendLambda implements Function2 {
    /**
     * Holds the list argument between create and invokeSuspend.
     */
    public Object L$0;
    public final Currency pager;

    public SellerPageFlowBuilder(Currency pager, Continuation continuation) {
        super(2, continuation);
        this.pager = pager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a fresh instance carrying the same pager, so separate invocations do not
        // share the L$0 slot.
        SellerPageFlowBuilder builder = new SellerPageFlowBuilder(this.pager, continuation);
        builder.L$0 = obj;
        return builder;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SellerPageFlowBuilder) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the list is read.
        ResultKt.throwOnFailure(obj);
        List orders = (List) this.L$0;
        return new MovementFlow(new MovementItemsMapper(orders, this.pager, null));
    }
}
