package app.coroutines.steps;

public final class SecondStepContinuation extends tx.c_2 {
    public Object result;
    public int label;
    public final RepositoryFacade owner;

    public SecondStepContinuation(RepositoryFacade repositoryFacade, rx.d_2 continuation) {
        super(continuation);
        this.owner = repositoryFacade;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchItems with this object. A COROUTINE_SUSPENDED result is passed up
        // unchanged; any other result is wrapped in nx.k_2.
        obj = this.owner.fetchItems(this);
        if (obj == sx.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new nx.k_2(obj);
    }
}
