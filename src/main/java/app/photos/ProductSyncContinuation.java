/*
 * Resumes ItemRepository.loadCategoryItems, which takes only a continuation. invokeSuspend keeps
 * the resume value in result, sets the top bit of label and re-enters loadCategoryItems with
 * itself. It returns the suspension marker as is and wraps other results in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public ProductSyncContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE in label signals a resumption, and the lower bits remain free for the
        // state number.
        this.label |= Integer.MIN_VALUE;
        Object loadCategoryItems = this.this$0.loadCategoryItems(this);
        return loadCategoryItems == CoroutineSingletons.COROUTINE_SUSPENDED ? loadCategoryItems : new Result(loadCategoryItems);
    }
}
