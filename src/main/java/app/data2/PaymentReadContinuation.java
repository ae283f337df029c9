/*
 * Continuation object that re-enters PaymentRepository.saveAllPayments when the coroutine resumes,
 * keeping the resumed value in result and the call state in state.
 */
package app.data2;

public final class PaymentReadContinuation extends tx.c_2 {
    public Object result;
    public int state;
    public final PaymentRepository repository;

    public PaymentReadContinuation(PaymentRepository repository, rx.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed from this continuation
        this.state |= Integer.MIN_VALUE;
        Object object2 = this.repository.saveAllPayments(null, this);
        // The suspension marker passes through untouched so the caller keeps waiting; any other
        // value is wrapped in nx.k_2.
        if (object2 == sx.a_2.COROUTINE_SUSPENDED) {
            Object object = object2;
            return object;
        }
        return new nx.k_2(object2);
    }
}
