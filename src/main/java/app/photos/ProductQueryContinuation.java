/*
 * Resumes ItemRepository.loadByName from a suspension. invokeSuspend stores the resume value in
 * result, flags label and calls loadByName again with this frame. COROUTINE_SUSPENDED is returned
 * unchanged; a completed value is wrapped in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public ProductQueryContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed, following the Kotlin coroutine convention, and
        // leaves the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object byName = this.this$0.loadByName(null, this);
        return byName == CoroutineSingletons.COROUTINE_SUSPENDED ? byName : new Result(byName);
    }
}
