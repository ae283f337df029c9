package app.period;

import app.flow6.StringRes;
import app.time.DateMath;
import app.time.DateUnit;
import app.ui9.StringResources;
import app.ui9.UiHelpers2;

public final class PastQuarterPeriod extends DatePeriod {
    public PastQuarterPeriod() {
        // Starts three calendar months before today. The base constructor sets the end to today.
        super(4, new StringRes(StringResources.orderListSortThreeMonths), DateMath.minus(UiHelpers2.currentDateTime().toDateValue(), 3, DateUnit.MONTH));
    }
}
