/*
 * Builds a map from customer id to total debt, reading debt details through the repository's dao
 * field for each id in the captured set. Unlike most jobs here it has no try/catch and no boxing:
 * the map is returned as is, and a query exception goes to the awaiting caller. create passes the
 * same Set reference on to the new instance.
 */
package app.customer.updates;

import app.flow6.FlowUtilsKt;
import app.orders4.DebtDetails;
import app.orders4.PaymentQueries;
import kotlin.jvm.functions.Function2;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDebtMapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Set $customerIds;
    public final SyncRepository this$0;

    public LoadDebtMapJob(SyncRepository syncRepository, Set set, Continuation continuation) {
        super(2, continuation);
        this.$customerIds = set;
        this.this$0 = syncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Set set = this.$customerIds;
        return new LoadDebtMapJob(this.this$0, set, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDebtMapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // LinkedHashMap keeps entries in the order the set is iterated. An empty set returns an
        // empty map.
        Map map = new LinkedHashMap();
        for (UUID uuid : (Set<UUID>) this.$customerIds) {
            PaymentQueries paymentQueries = this.this$0.dao;
            DebtDetails debtDetails = paymentQueries.selectDebtDetails(uuid);
            // Customers without a debt row are left out of the map
            if (debtDetails == null) {
                continue;
            }
            // FlowUtilsKt.orZero gives a primitive double from totalDebt. It is boxed into a
            // Double so it can go into the map.
            double totalDebt = FlowUtilsKt.orZero(debtDetails.totalDebt);
            Double debt = new Double(totalDebt);
            map.put(uuid, debt);
        }
        return map;
    }
}
