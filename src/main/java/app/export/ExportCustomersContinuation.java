/*
 * Holds the resumption state for a suspending ProductRepository.runQuery call. On resume it calls
 * runQuery again with itself as the continuation, then returns the suspension marker or wraps the
 * value in Result.
 */
package app.export;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class ExportCustomersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductRepository repository;

    public ExportCustomersContinuation(ProductRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object runQuery = this.repository.runQuery(null, null, this);
        if (runQuery == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runQuery;
        }
        return new Result(runQuery);
    }
}
