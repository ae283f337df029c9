/*
 * Immutable UI state for the time period picker: the selected DatePeriod and whether the bottom
 * sheet is shown. TimePeriodViewModel never mutates it; it builds a replacement with copy and
 * swaps it in through compare-and-set loops, and value equality lets those swaps compare the old
 * and new states.
 */
package app.period2;

import app.period.DatePeriod;
import app.period.PastQuarterPeriod;

public final class TimePeriodState {
    public final DatePeriod selectedTimePeriod;
    public final boolean showTimePeriodBottomSheet;

    public TimePeriodState() {
        // The default state is a PastQuarterPeriod with the sheet hidden;
        // TimePeriodViewModel.initialState returns it.
        this(new PastQuarterPeriod(), false);
    }

    public TimePeriodState(DatePeriod selectedTimePeriod, boolean showTimePeriodBottomSheet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedTimePeriod, "selectedTimePeriod");
        this.selectedTimePeriod = selectedTimePeriod;
        this.showTimePeriodBottomSheet = showTimePeriodBottomSheet;
    }

    // Mask bit 1 keeps the current period, bit 2 keeps the current sheet flag.
    public static TimePeriodState copy(TimePeriodState state, DatePeriod selectedTimePeriod, boolean showTimePeriodBottomSheet, int mask) {
        if ((mask & 1) != 0) {
            selectedTimePeriod = state.selectedTimePeriod;
        }
        boolean show = (mask & 2) != 0 ? state.showTimePeriodBottomSheet : showTimePeriodBottomSheet;
        // Runs after the mask is applied, so a null period argument is accepted when bit 1 is set,
        // as toggleTimePeriodBottomSheet does.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedTimePeriod, "selectedTimePeriod");
        return new TimePeriodState(selectedTimePeriod, show);
    }

    @Override
    public final String toString() {
        return "TimePeriodState(selectedTimePeriod=" + this.selectedTimePeriod + ", showTimePeriodBottomSheet=" + this.showTimePeriodBottomSheet + ')';
    }

    @Override
    public final int hashCode() {
        int n2 = this.selectedTimePeriod.hashCode();
        boolean bl = this.showTimePeriodBottomSheet;
        // Example: a period hash of 5 with the sheet shown gives 5 * 31 + 1 = 156, and with the
        // sheet hidden gives 155.
        return n2 * 31 + (bl ? 1 : 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimePeriodState)) {
            return false;
        }
        TimePeriodState timePeriodState = (TimePeriodState)object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedTimePeriod, timePeriodState.selectedTimePeriod)) {
            return false;
        }
        return this.showTimePeriodBottomSheet == timePeriodState.showTimePeriodBottomSheet;
    }
}
