/*
 * Continuation that resumes a suspended ItemRepository.deleteItem call: invokeSuspend stores the
 * resume value, flags label and re-enters deleteItem with a null argument and itself.
 */
package api;

import rx.Continuation;

import tx.ContinuationImpl;

public final class ApiStepA extends ContinuationImpl {
    public Object input;
    public Object result;
    public int label;
    public final ItemRepository itemRepository;

    public ApiStepA(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.itemRepository = itemRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Whatever deleteItem returns, the suspension marker included, goes back unwrapped.
        return this.itemRepository.deleteItem(null, this);
    }
}
