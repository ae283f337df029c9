package app.period2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.flow3.FormViewModel;
import app.holder.ServiceHolder;
import app.holder2.ItemHolder;
import app.period.DatePeriod;
import app.storage.StorageHolder;

import l1.a3_2;

import app.util.xa_2;

import x00.c0_2;

public final class TimePeriodViewModel extends FormViewModel {
    public final ItemHolder repository;
    public final ParcelableSnapshotMutableState screenRoute;

    public TimePeriodViewModel(ItemHolder repository) {
        this.repository = repository;
        this.screenRoute = c0_2.z("");
    }

    @Override
    public final Object initialState() {
        return new TimePeriodState();
    }

    public final void onEvent(ProductState event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        a3_2 screenRoute = this.screenRoute;
        if (event instanceof OnViewAppeared) {
            String route = ((OnViewAppeared) event).screenRoute;
            // The route must be stored here, because the period branch later reads it from this
            // state to build its keys.
            screenRoute.setValue(route);
            DateRangeLoader loader = new DateRangeLoader(this, route, null);
            xa_2.v(this.scope, null, 0, loader, 3);
        } else if (event instanceof OnTimePeriodSelected) {
            MutableStateFlow stateFlow;
            Object current;
            DatePeriod timePeriod;
            // The loop re-reads the state until i accepts the swap from the value just read. Mask
            // 2 takes the new period and keeps the sheet flag, so the false argument is ignored.
            do {
                stateFlow = this.mutableState;
                current = stateFlow.getValue();
                timePeriod = ((OnTimePeriodSelected) event).timePeriod;
            } while (!stateFlow.i(current, TimePeriodState.copy((TimePeriodState) current, timePeriod, false, 2)));
            // Persist the chosen period under keys derived from the current screen route.
            String route = (String) screenRoute.getValue();
            ItemHolder repository = this.repository;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timePeriod, "timePeriod");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "screenRoute");
            ServiceHolder service = repository.service;
            StorageHolder storage = service.storage;
            String periodName = sl.g_2.v(timePeriod.type);
            os.b_2 settings = (os.b_2) storage.settings;
            // Example: route "sales" writes the keys "sales", "salesstartDate" and "salesendDate".
            // Dates are saved as their toString text.
            settings.d(route, periodName);
            settings.d(route.concat("startDate"), timePeriod.startDate.toString());
            settings.d(route.concat("endDate"), timePeriod.endDate.toString());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleEvent.first) || kotlin.jvm.internal.Intrinsics.areEqual(event, SimpleEvent.second)) {
            this.toggleTimePeriodBottomSheet();
        }
    }

    public final void toggleTimePeriodBottomSheet() {
        MutableStateFlow stateFlow;
        Object value;
        // Same retry loop as in onEvent. Mask 1 keeps the current period, so the null argument is
        // never used. The new flag is the inverse of the flag in state.
        do {
            stateFlow = this.mutableState;
        } while (!stateFlow.i(value = stateFlow.getValue(), TimePeriodState.copy((TimePeriodState) value, null, !((TimePeriodState) this.state.getValue()).showTimePeriodBottomSheet, 1)));
    }
}
