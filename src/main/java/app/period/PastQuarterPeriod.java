/*
 * Period id 4 from three calendar months before today to today; the start day clamps in a shorter
 * month, e.g. day 31 becomes 30.
 */
package app.period;

import app.flow6.StringRes;
import app.ui9.StringResources;

public final class PastQuarterPeriod extends DatePeriod {
    public PastQuarterPeriod() {
        super(4, new StringRes(StringResources.orderListSortThreeMonths), kotlinx.datetime.LocalDateJvmKt.minus(kotlinx.datetime.TimeZoneKt.toLocalDateTime(kotlinx.datetime.Clock.System.INSTANCE.now(), kotlinx.datetime.TimeZone.Companion.currentSystemDefault()).getDate(), 3, kotlinx.datetime.DateTimeUnit.Companion.getMONTH()));
    }
}
