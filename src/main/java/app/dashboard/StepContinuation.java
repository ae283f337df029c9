/*
 * Continuation for SearchQueryCollector.handleResult: invokeSuspend records the resumed value,
 * sets the top bit of label, and re-enters handleResult with a null first argument and this
 * object, returning that call's result unchanged.
 */
package app.dashboard;

import rx.Continuation;
import tx.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public SearchQueryCollector L$0;

    public int label;
    public final SearchQueryCollector owner;

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }

    public StepContinuation(SearchQueryCollector searchQueryCollector, Continuation completion) {

        super(completion);
        this.owner = searchQueryCollector;
    }
}
