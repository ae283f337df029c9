/*
 * Period id 3 from one calendar month before today to today; if the earlier month is shorter, the
 * start day clamps, e.g. day 31 becomes 30.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class PastMonthPeriod extends DatePeriod {
    public PastMonthPeriod() {
        super(3, new StringRes(StringResources.orderListSortMonth), kotlinx.datetime.LocalDateJvmKt.minus(kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate(), 1, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
    }
}
