package api;

import nx.Result;

import rx.Continuation;

import sx.CoroutineSingletons;

import tx.ContinuationImpl;

/**
 * Continuation that resumes ItemRepository.updateScore with 0.0 and null. The resume data lives in
 * result and label.
 */
public final class ApiStepH extends ContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final ItemRepository itemRepository;

    public ApiStepH(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.itemRepository = itemRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateScore = this.itemRepository.updateScore(0.0d, null, this);
        // The suspended marker passes through; other values are wrapped in Result.
        return objUpdateScore == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateScore : new Result(objUpdateScore);
    }
}
