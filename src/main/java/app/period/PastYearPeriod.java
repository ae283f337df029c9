package app.period;

import app.flow6.StringRes;
import app.time.DateMath;
import app.time.DateUnit;
import app.ui9.StringResources;
import app.ui9.UiHelpers2;

public final class PastYearPeriod extends DatePeriod {
    public PastYearPeriod() {
        // Starts one calendar year before today. The base constructor sets the end to today.
        super(5, new StringRes(StringResources.orderListSortYear), DateMath.minus(UiHelpers2.currentDateTime().toDateValue(), 1, DateUnit.YEAR));
    }
}
