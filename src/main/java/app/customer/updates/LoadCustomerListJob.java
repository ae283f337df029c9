/*
 * Searches customers with a text query and maps each matching row to a customer model with
 * CustomerMappersKt.toCustomer. It runs as a coroutine body: create copies the repository and the
 * query into a new instance, and invoke starts it with Unit. Query results keep their order in the
 * returned list. Any Throwable from the search or the mapping becomes a Result failure, and
 * success or failure is passed through ResultBoxing.boxResult.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.orders4.CustomerEntity;
import app.orders4.CustomerQueries;
import app.ui9.CustomerMappersKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LoadCustomerListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final SyncRepository this$0;
    public final String $query;

    public LoadCustomerListJob(SyncRepository syncRepository, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = syncRepository;
        this.$query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadCustomerListJob loadCustomerListJob = new LoadCustomerListJob(this.this$0, this.$query, continuation);
        loadCustomerListJob.result = obj;
        return loadCustomerListJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCustomerListJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SyncRepository syncRepository = this.this$0;
        Object q;
        try {
            CustomerQueries syncQueries = syncRepository.getApi();
            String str = this.$query;
            // A null query stays null and is passed to the search as is. Otherwise the text is
            // trimmed first.
            String trimmed = str != null ? kotlin.text.StringsKt.trim((CharSequence) str).toString() : null;
            // searchCustomers gets the trimmed text, for example "  shop 12 " becomes "shop 12".
            // The matching rules belong to the query itself.
            Iterable iterable = (Iterable) syncQueries.searchCustomers(trimmed).executeAsList();
            // The list is presized from the result size when it is a Collection, else to 10.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // q holds the list from here on. A throw while mapping swaps it for a failure, so no
            // partial list escapes.
            q = arrayList;
            for (CustomerEntity customerEntity : (Iterable<CustomerEntity>) iterable) {
                arrayList.add(CustomerMappersKt.toCustomer(customerEntity));
            }
        } catch (Throwable th) {
            q = kotlin.ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(q);
    }
}
