/*
 * Stamps the entries of the captured list as synced by passing the current time and the list to
 * the dataSource's markSyncedByIds. It runs in one pass inside a CoroutineScope and never
 * suspends. It reports Unit on success, or a failure value built from any thrown exception, and
 * both go through ResultBoxing.
 */
package app.repository3;

import app.util.ResultBoxing;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.orders4.SellerQueries;

import app.time.CurrentTimeKt;

public final class SellerSaveAllQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final LocalSyncRepository this$0;
    /**
     * Despite its name, this list is passed on as the collection of ids to mark, and its elements
     * are used as they are.
     */
    public final List sellers;

    public SellerSaveAllQuery(LocalSyncRepository localSyncRepository, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = localSyncRepository;
        this.sellers = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SellerSaveAllQuery sellerQuery = new SellerSaveAllQuery(this.this$0, this.sellers, continuation);
        sellerQuery.L$0 = obj;
        return sellerQuery;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SellerSaveAllQuery) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, outside the try, instead of becoming a failure
        // result.
        ResultKt.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.L$0;
        LocalSyncRepository repository = this.this$0;
        List list = this.sellers;
        try {
            Collection sellerIds = list;
            SellerQueries dataSource = repository.dataSource;
            // The time is read once per call, so every id in the list gets the same stamp.
            dataSource.markSyncedByIds(CurrentTimeKt.currentTime(), sellerIds);
            obj = Unit.INSTANCE;
        } catch (Throwable throwable) {
            obj = ResultKt.createFailure(throwable);
        }

        return ResultBoxing.boxResult(obj);
    }
}
