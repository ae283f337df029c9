/*
 * Suspend lambda that asks the repository's dao to mark the ids in $ids as synced at the current
 * time, and returns the outcome as a Result<Unit>. create copies $ids into each new instance and
 * stores the CoroutineScope in L$0. invoke makes that copy and runs invokeSuspend with Unit, which
 * completes without suspending.
 */
package app.photos;

import java.util.Set;

import app.clock.Clocks;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncedIdsWriter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<? extends Unit>>, Object> {
    public Object L$0;
    public final Set $ids;
    public final ItemRepository this$0;

    public SyncedIdsWriter(ItemRepository itemRepository, Set set, Continuation continuation) {
        super(2, continuation);
        this.this$0 = itemRepository;
        this.$ids = set;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SyncedIdsWriter syncedIdsWriter = new SyncedIdsWriter(this.this$0, this.$ids, continuation);
        syncedIdsWriter.L$0 = obj;
        return syncedIdsWriter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result<? extends Unit>> continuation) {
        return ((SyncedIdsWriter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the try, so only errors from markSynced are
        // captured into the Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ItemRepository itemRepository = this.this$0;
        Set set = this.$ids;
        try {
            // markSynced receives one timestamp for the whole set, read once per call.
            itemRepository.dao.markSynced(Clocks.now(), set);
            obj2 = Unit.INSTANCE;
        } catch (Throwable th) {
            obj2 = ResultKt.createFailure(th);
        }
        return new Result(obj2);
    }
}
