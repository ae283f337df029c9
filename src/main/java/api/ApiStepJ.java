package api;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

/**
 * Continuation that resumes ItemRepository.insert with a null argument. The resume data lives
 * in result and label.
 */
public final class ApiStepJ extends ContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final ItemRepository itemRepository;

    public ApiStepJ(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.itemRepository = itemRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object objInsert = this.itemRepository.insert(null, this);
        // The suspended marker passes through; other values are wrapped in Result.
        return objInsert == CoroutineSingletons.COROUTINE_SUSPENDED ? objInsert : new Result(objInsert);
    }
}
