/*
 * Resumes ItemRepository.loadCategoryItemsFor once it continues. invokeSuspend saves the resume
 * value in result, flags label and calls loadCategoryItemsFor again with this frame. It hands back
 * COROUTINE_SUSPENDED unchanged and wraps any finished value in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCategoryItemsForContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public LoadCategoryItemsForContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption under the Kotlin coroutine convention, with the
        // state number kept in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object categoryItems = this.this$0.loadCategoryItemsFor(null, this);
        return categoryItems == CoroutineSingletons.COROUTINE_SUSPENDED ? categoryItems : new Result(categoryItems);
    }
}
