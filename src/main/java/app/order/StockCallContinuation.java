/*
 * Continuation object that re-enters OrderRepository.submitOrders when the coroutine resumes,
 * keeping the resumed value in result and the call state in state.
 */
package app.order;

public final class StockCallContinuation extends tx.c_2 {
    public Object result;
    public int state;
    public final OrderRepository repository;

    public StockCallContinuation(OrderRepository repository, rx.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed from this continuation
        this.state |= Integer.MIN_VALUE;
        Object object2 = this.repository.submitOrders(null, null, this);
        // The suspension marker passes through untouched so the caller keeps waiting; any other
        // value is wrapped in nx.k_2.
        if (object2 == sx.a_2.COROUTINE_SUSPENDED) {
            Object object = object2;
            return object;
        }
        return new nx.k_2(object2);
    }
}
