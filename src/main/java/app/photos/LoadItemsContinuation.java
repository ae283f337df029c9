/*
 * Resumes ItemRepository.loadItems after a suspension. invokeSuspend stores the resume value, sets
 * the sign bit of label and re-enters loadItems with this frame. It passes COROUTINE_SUSPENDED
 * straight back and wraps any other result in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public LoadItemsContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE in label flags that the frame is being resumed; the lower bits still
        // hold the state number.
        this.label |= Integer.MIN_VALUE;
        Object loadItems = this.this$0.loadItems(null, this);
        return loadItems == CoroutineSingletons.COROUTINE_SUSPENDED ? loadItems : new Result(loadItems);
    }
}
