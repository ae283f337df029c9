package app.period;

import app.flow6.StringRes;
import app.time.DateMath;
import app.time.DateUnit;
import app.ui9.StringResources;
import app.ui9.UiHelpers2;

public final class PastWeekPeriod extends DatePeriod {
    public PastWeekPeriod() {
        // Starts seven days before today. The base constructor sets the end to today.
        super(2, new StringRes(StringResources.orderListSortWeek), DateMath.minus(UiHelpers2.currentDateTime().toDateValue(), 1, DateUnit.WEEK));
    }
}
