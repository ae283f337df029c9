package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;
import app.ui9.UiHelpers2;

public final class TodayPeriod extends DatePeriod {
    public TodayPeriod() {
        // Start and end are both today. The clock is read once for each.
        super(1, new StringRes(StringResources.orderListSortToday), UiHelpers2.currentDateTime().toDateValue());
    }
}
