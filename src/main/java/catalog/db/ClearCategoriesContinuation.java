/*
 * Resumes a suspended clearCategories call on the repository. It stores the value delivered on
 * resumption, re-enters clearCategories with this object as the continuation, and wraps any
 * finished outcome in a Result.
 */
package catalog.db;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ClearCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryRepositoryImpl repository;

    public ClearCategoriesContinuation(CategoryRepositoryImpl categoryRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before the call, so the repository method receives this object with
        // that bit already on.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.clearCategories(this);
        // The suspended marker goes back unwrapped so the caller knows the work has paused again.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
