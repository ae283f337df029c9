/*
 * Resumes ItemRepository.deleteById after it suspended. invokeSuspend keeps the resume value in
 * result, flags label and re-enters deleteById with itself as the continuation. The suspension
 * marker is returned unchanged, and a finished value comes back wrapped in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteByIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public DeleteByIdContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this frame as a resumption, while the lower bits stay free
        // for the state number.
        this.label |= Integer.MIN_VALUE;
        Object deleteById = this.this$0.deleteById(null, this);
        return deleteById == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteById : new Result(deleteById);
    }
}
