/*
 * Continuation that resumes a suspended ItemRepository.deleteItems call by re-entering it with a
 * null argument and itself as the continuation.
 */
package api;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

public final class ApiStepB extends ContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final ItemRepository itemRepository;

    public ApiStepB(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.itemRepository = itemRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object objDeleteItems = this.itemRepository.deleteItems(null, this);
        // The suspension marker is passed on unchanged so the caller suspends too; any other value
        // is boxed in a Result before it is returned.
        return objDeleteItems == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteItems : new Result(objDeleteItems);
    }
}
