/*
 * Period id 5 from one year before today to today; from a leap day the start clamps to the 28th.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class PastYearPeriod extends DatePeriod {
    public PastYearPeriod() {
        super(5, new StringRes(StringResources.orderListSortYear), kotlinx.datetime.LocalDateJvmKt.minus(kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate(), 1, kotlinx.datetime.DateTimeUnit.Companion.getYEAR()));
    }
}
