/*
 * Resumes a suspended RepositoryFacade.countItems call: invokeSuspend stores the resumed value,
 * sets the sign bit of label, and re-enters countItems with this same object.
 */
package app.coroutines.steps;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryFacade owner;

    public FirstStepContinuation(RepositoryFacade repositoryFacade, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = repositoryFacade;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.countItems(this);
    }
}
