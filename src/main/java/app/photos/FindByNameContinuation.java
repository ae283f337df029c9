/*
 * Resumes ItemRepository.findByName from its suspension. invokeSuspend records the incoming value
 * in result, sets the top bit of label and calls findByName again with this frame.
 * COROUTINE_SUSPENDED goes back untouched; anything else is wrapped in a Result.
 */
package app.photos;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindByNameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemRepository this$0;

    public FindByNameContinuation(ItemRepository itemRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, Integer.MIN_VALUE flags a resume, and the
        // state number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object findByName = this.this$0.findByName(null, this);
        return findByName == CoroutineSingletons.COROUTINE_SUSPENDED ? findByName : new Result(findByName);
    }
}
