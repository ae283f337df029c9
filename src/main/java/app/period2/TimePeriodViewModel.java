/*
 * Holds the time period picker state and turns ProductState events into state changes and settings
 * writes. OnViewAppeared records the screen route and launches a DateRangeLoader in this.scope.
 * OnTimePeriodSelected swaps in the new period and saves it under keys built from the recorded
 * route. Either SimpleEvent instance flips the sheet flag, and any other event is ignored. The
 * route is shared between branches through a Compose MutableState, so a period chosen before any
 * OnViewAppeared is saved under the empty route.
 */
package app.period2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;

import app.flow3.FormViewModel;
import app.holder.ServiceHolder;
import app.holder2.ItemHolder;
import app.period.DatePeriod;
import app.period.TimePeriodType;
import app.storage.SharedPrefsStorage;
import app.storage.StorageHolder;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TimePeriodViewModel extends FormViewModel<TimePeriodState> {
    public final ItemHolder repository;
    public final MutableState screenRoute;

    public TimePeriodViewModel(ItemHolder repository) {
        this.repository = repository;
        // Starts as the empty string and uses structural equality, so writing the same route again
        // is not treated as a change.
        this.screenRoute = (MutableState) SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final TimePeriodState initialState() {
        return new TimePeriodState();
    }

    public final void onEvent(ProductState event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        MutableState screenRoute = this.screenRoute;
        if (event instanceof OnViewAppeared) {
            String route = ((OnViewAppeared) event).screenRoute;
            screenRoute.setValue(route);
            DateRangeLoader loader = new DateRangeLoader(this, route);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> loader.load(continuation));
        } else if (event instanceof OnTimePeriodSelected) {
            MutableStateFlow<TimePeriodState> stateFlow;
            TimePeriodState current;
            DatePeriod timePeriod;
            // Retries until no other update lands between the read and the swap. Mask 2 keeps the
            // current sheet flag, so the false argument is ignored and choosing a period leaves
            // the sheet as it was.
            do {
                stateFlow = this.state;
                current = stateFlow.getValue();
                timePeriod = ((OnTimePeriodSelected) event).timePeriod;
            } while (!stateFlow.compareAndSet(current, TimePeriodState.copy(current, timePeriod, false, 2)));
            // Persist the chosen period under keys derived from the current screen route.
            String route = (String) screenRoute.getValue();
            ItemHolder repository = this.repository;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timePeriod, "timePeriod");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "screenRoute");
            ServiceHolder service = repository.item;
            StorageHolder storage = service.service;
            // Period ids are 1-based positions in TimePeriodType: id 1 maps to the first constant,
            // and an id of 0 or past the last constant throws ArrayIndexOutOfBoundsException.
            String periodName = TimePeriodType.values()[timePeriod.id - 1].name();
            SharedPrefsStorage settings = (SharedPrefsStorage) storage.storage;
            settings.putString(route, periodName);
            // For the route "orders", the three keys are "orders", "ordersstartDate" and
            // "ordersendDate".
            settings.putString(route.concat("startDate"), timePeriod.startDate.toString());
            settings.putString(route.concat("endDate"), timePeriod.endDate.toString());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleEvent.first) || kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleEvent.second)) {
            this.toggleTimePeriodBottomSheet();
        }
    }

    /**
     * Mask 1 keeps the current period, so the null argument never reaches the new state, and the
     * flag becomes the negation of the current one: false becomes true.
     */
    public final void toggleTimePeriodBottomSheet() {
        MutableStateFlow<TimePeriodState> stateFlow;
        TimePeriodState value;
        do {
            stateFlow = this.state;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), TimePeriodState.copy(value, null, !this.state.getValue().showTimePeriodBottomSheet, 1)));
    }
}
