/*
 * Resumes MovementRepository.removeAll by storing the resumed value, setting label's top bit, and
 * re-calling removeAll with a null argument and itself.
 */
package app.movement;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ResumeOwnerD extends ContinuationImpl {

    public Object savedValue;
    public Object result;
    public int label;
    public final MovementRepository repository;

    public ResumeOwnerD(MovementRepository movementRepository, Continuation continuation) {
        super(continuation);
        this.repository = movementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.removeAll(null, this);
        // Returns COROUTINE_SUSPENDED unchanged and wraps any other outcome in a new Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
