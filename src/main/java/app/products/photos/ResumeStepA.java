/*
 * Resume frame for OrderSyncService.fetchOrders. It stores the resumed value in result, sets the
 * sign bit of label, and re-enters fetchOrders with two null arguments and itself as continuation.
 */
package app.products.photos;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ResumeStepA extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderSyncService this$0;

    public ResumeStepA(OrderSyncService orderSyncService, Continuation continuation) {
        super(continuation);
        this.this$0 = orderSyncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchOrders = this.this$0.fetchOrders(null, null, this);
        // COROUTINE_SUSPENDED is returned as is. Any other value is wrapped in a new Result.
        return fetchOrders == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchOrders : new Result(fetchOrders);
    }
}
