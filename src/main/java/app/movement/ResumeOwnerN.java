/*
 * Resumes MovementRepository.reconcileMovement with four null arguments and itself, after
 * recording the resumed value and setting label's top bit. Its seven Object slots are public
 * fields that this class never reads or writes.
 */
package app.movement;

import nx.Result;
import rx.Continuation;
import sx.CoroutineSingletons;
import tx.ContinuationImpl;

public final class ResumeOwnerN extends ContinuationImpl {

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public Object savedSeventh;
    public Object result;
    public int label;
    public final MovementRepository repository;

    public ResumeOwnerN(MovementRepository movementRepository, Continuation continuation) {
        super(continuation);
        this.repository = movementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.reconcileMovement(null, null, null, null, this);
        // A completed outcome is wrapped in a new Result; COROUTINE_SUSPENDED is matched by
        // identity and returned unwrapped.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
