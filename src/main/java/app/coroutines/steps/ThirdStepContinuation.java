package app.coroutines.steps;

public final class ThirdStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RepositoryFacade owner;

    public ThirdStepContinuation(RepositoryFacade repositoryFacade, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = repositoryFacade;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchStatus with this object. A COROUTINE_SUSPENDED result is passed up
        // unchanged; any other result is wrapped in kotlin.Result.
        obj = this.owner.fetchStatus(this);
        if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new kotlin.Result(obj);
    }
}
