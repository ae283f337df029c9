/*
 * Resumes ItemRepository.updateQuantity after a suspension. invokeSuspend keeps the resume value
 * in result, sets the top bit of label and calls updateQuantity again with this frame. It hands
 * back COROUTINE_SUSPENDED unchanged and wraps a completed value in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateQuantityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public UpdateQuantityContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, following the Kotlin coroutine convention, and
        // keeps the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object updateQuantity = this.this$0.updateQuantity(0.0d, null, this);
        return updateQuantity == CoroutineSingletons.COROUTINE_SUSPENDED ? updateQuantity : new Result(updateQuantity);
    }
}
