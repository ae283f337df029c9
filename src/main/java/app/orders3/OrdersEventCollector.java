/*
 * Collects two kinds of flow for OrdersViewModel, picking the handler by the kind fixed at
 * construction. Kind 0 handles listing events, and any other kind handles data-load requests.
 * Deletion and loading run as coroutines launched in the view model's scope. Navigation is sent on
 * the view model's event channel and may suspend the collector. Each emit returns Unit unless that
 * send suspended.
 */
package app.orders3;

import app.listing.DeleteItems;
import app.listing.ListingEvent;
import app.listing.NavigateUp;
import app.period.DatePeriod;
import app.period2.LoadData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Set;

public final class OrdersEventCollector implements FlowCollector {
    public final int kind;
    public final OrdersViewModel owner;

    public OrdersEventCollector(OrdersViewModel ordersViewModel, int kind) {
        this.kind = kind;
        this.owner = ordersViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int kind = this.kind;
        OrdersViewModel owner = this.owner;
        switch (kind) {
            case 0:
                {
                    ListingEvent listingEvent = (ListingEvent) object;
                    if (listingEvent instanceof DeleteItems) {
                        Set selectedItems = ((DeleteItems) listingEvent).selectedItems;
                        // Deletion is launched rather than awaited, so emit returns at once and
                        // the next listing event is not held up by the removal.
                        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, c) -> RemoveSelectedJobKt.removeSelectedJob(owner, selectedItems, c));
                    } else if (listingEvent instanceof NavigateUp) {
                        Object sent = owner.events.send(new NavigateToOrderDetailsScreen(((NavigateUp) listingEvent).itemId), continuation);
                        // Only the suspension marker is passed back, so the collector suspends
                        // until the send completes; otherwise emit returns Unit.
                        if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = sent;
                        }
                    }
                    return result;
                }
            default:
                {
                    LoadData loadData = (LoadData) object;
                    if (loadData instanceof LoadData) {
                        DatePeriod timePeriod = loadData.timePeriod;
                        // Cancel the previous load before starting a new one.
                        Job job = owner.loadJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // The job is kept so that the next LoadData can cancel it, leaving only
                        // the newest period's load uncancelled.
                        owner.loadJob = BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, c) -> LoadJobKt.loadOrders(owner, timePeriod, c));
                    }
                    return result;
                }
        }
    }
}
