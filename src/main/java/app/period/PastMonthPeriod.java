package app.period;

import app.flow6.StringRes;
import app.time.DateMath;
import app.time.DateUnit;
import app.ui9.StringResources;
import app.ui9.UiHelpers2;

public final class PastMonthPeriod extends DatePeriod {
    public PastMonthPeriod() {
        // Starts one calendar month before today. The base constructor sets the end to today.
        super(3, new StringRes(StringResources.orderListSortMonth), DateMath.minus(UiHelpers2.currentDateTime().toDateValue(), 1, DateUnit.MONTH));
    }
}
